/*
 * Runs create and recreate against two Factory servants, one called over IIOP and one through a
 * tie in the server ORB. The thread each servant recorded tells the remote call from the direct
 * one. Names are derived by Factory, so create(30) gives "t30".
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TransactionFactoryTest
{
    static void exercise(TransactionFactory f, Orbs orbs) throws Exception
    {
        assertEquals("t30", f.create(30).get_coordinator().get_transaction_name());
        // The context and its empty Any are made in the client ORB even when the factory is called
        // directly.
        Control recreated = f.recreate(Servants.context(orbs.client, 5, "x"));
        assertEquals("x@5", recreated.get_coordinator().get_transaction_name());
    }

    @Test
    void createsAndRecreatesOverIiopAndDirectly() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Servants.Factory far = new Servants.Factory(orbs.server);
            exercise(TransactionFactoryHelper.narrow(orbs.remote(far)), orbs);
            assertNotSame(Thread.currentThread(), far.thread);

            Servants.Factory near = new Servants.Factory(orbs.server);
            exercise(TransactionFactoryHelper.narrow(new TransactionFactoryPOATie(near)._this_object(orbs.server)), orbs);
            assertSame(Thread.currentThread(), near.thread);
        }
    }
}
