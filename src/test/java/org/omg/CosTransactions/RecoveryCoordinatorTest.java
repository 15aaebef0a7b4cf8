/*
 * Checks that replay_completion over IIOP returns the Rec servant's fixed status after the
 * resource is told to forget. A nil resource brings back NotPrepared, and a raw request confirms
 * that the reply holds nothing after the exception id.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class RecoveryCoordinatorTest
{
    @Test
    void replayCompletionGivesTheServantsStatus() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            RecoveryCoordinator rc = RecoveryCoordinatorHelper.narrow(orbs.remote(new Servants.Rec(Status.StatusCommitted)));
            Servants.Res res = new Servants.Res(Vote.VoteCommit);
            assertEquals(Status.StatusCommitted, rc.replay_completion(res._this(orbs.client)));
            assertEquals(List.of("forget"), res.log);
            // The nil reference reaches Rec as null, so it refuses before calling forget and the
            // log keeps its one entry.
            assertThrows(NotPrepared.class, () -> rc.replay_completion(null));
            // The reply body is the id, once, as the ORB's helper reads it.
            org.omg.CORBA.portable.InputStream reply = Orbs.exceptionReply(rc, "replay_completion", out -> out.write_Object(null));
            NotPreparedHelper.read(reply);
            assertTrue(Orbs.readToEnd(reply));
        }
    }
}
