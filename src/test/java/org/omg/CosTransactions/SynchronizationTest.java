/*
 * Calls the Sync servant once through a stub over IIOP and once as a POA servant in the calling
 * ORB. It checks that each log keeps the call order and records the status values, and that only
 * the remote calls run on a thread other than the test's.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class SynchronizationTest
{
    @Test
    void callsBeforeAndAfterCompletionRemotelyAndDirectly() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Servants.Sync far = new Servants.Sync();
            Synchronization s = SynchronizationHelper.narrow(orbs.remote(far));
            s.before_completion();
            s.after_completion(Status.StatusCommitted);
            // The log records status values, so 3 here is StatusCommitted and 4 below is
            // StatusRolledBack.
            assertEquals(List.of("before", "after 3"), far.log);
            assertNotSame(Thread.currentThread(), far.thread);

            Servants.Sync near = new Servants.Sync();
            Synchronization local = SynchronizationHelper.narrow(near._this_object(orbs.server));
            local.after_completion(Status.StatusRolledBack);
            local.before_completion();
            assertEquals(List.of("after 4", "before"), near.log);
            assertSame(Thread.currentThread(), near.thread);
        }
    }
}
