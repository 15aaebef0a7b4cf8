/*
 * Runs one script of Current calls against the Tx servant twice. The first run goes over IIOP
 * through a stub from the client ORB, and the second through a tie activated in the same ORB,
 * which the ORB calls directly. The script's results follow Tx's rules, so each step depends on
 * the state the steps before it left.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;
import static org.omg.CosTransactions.Servants.*;

import org.junit.jupiter.api.Test;

class CurrentTest
{
    /**
     * Calls all ten operations through the stub, each declared exception among them.
     */
    static void exercise(Current c, Control control) throws Exception
    {
        assertEquals(Status.StatusNoTransaction, c.get_status());
        assertThrows(NoTransaction.class, () -> c.commit(false));
        assertThrows(NoTransaction.class, c::rollback);
        assertThrows(NoTransaction.class, c::rollback_only);
        c.set_timeout(7);
        c.begin();
        assertThrows(SubtransactionsUnavailable.class, c::begin);
        // The name is taken from the timeout set just before begin.
        assertEquals("tx7", c.get_transaction_name());
        assertEquals(Status.StatusActive, c.get_status());
        c.commit(false);
        assertEquals(Status.StatusNoTransaction, c.get_status());
        c.begin();
        // Tx ends the transaction before throwing, so the next begin is accepted.
        assertThrows(HeuristicHazard.class, () -> c.commit(true));
        c.begin();
        c.rollback_only();
        assertEquals(Status.StatusMarkedRollback, c.get_status());
        // rollback_only left "tx7!", so commit sees the mark and reports mixed rather than hazard.
        assertThrows(HeuristicMixed.class, () -> c.commit(true));
        c.begin();
        c.rollback();
        assertEquals(Status.StatusNoTransaction, c.get_status());

        assertThrows(InvalidControl.class, () -> c.resume(null));
        c.resume(control);
        assertTrue(control._is_equivalent(c.get_control()));
        assertTrue(control._is_equivalent(c.suspend()));
        assertNull(c.get_control());
    }

    @Test
    void servesAndCallsCurrentOverIiop() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Current c = CurrentHelper.narrow(orbs.remote(new Tx()));
            Control control = new Ctl(null)._this(orbs.client);
            exercise(c, control);
        }
    }

    @Test
    void callsAServantInTheSameOrbDirectly() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Current c = CurrentHelper.narrow(new CurrentPOATie(new Tx())._this_object(orbs.server));
            exercise(c, new Ctl(null)._this(orbs.server));
            // Tx puts the throwing thread's name in the message, so equality shows the servant ran
            // on the test thread.
            assertEquals(here(), assertThrows(NoTransaction.class, c::rollback).getMessage());
        }
    }
}
