/*
 * Drives every Coordinator operation through the client ORB's stub against the Coord servant,
 * whose answers follow from path names like "a" and "a/1". A top-level transaction and its one
 * subtransaction are first checked for names, relations, hashes and propagation context.
 * Resources, synchronizations and subtransaction-aware resources are then registered and their
 * logs checked. Last, the top level is marked rollback-only and every call that must now refuse is
 * tried. The steps share the servants' state, so their order matters.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;
import static org.omg.CosTransactions.Servants.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class CoordinatorTest
{
    static List<Status> statuses(Coordinator c)
    {
        return List.of(c.get_status(), c.get_parent_status(), c.get_top_level_status());
    }

    /**
     * is_same, is_related, is_ancestor and is_descendant_transaction(other), then is_top_level_transaction.
     */
    static List<Boolean> relations(Coordinator c, Coordinator other)
    {
        return List.of(c.is_same_transaction(other), c.is_related_transaction(other),
                c.is_ancestor_transaction(other), c.is_descendant_transaction(other), c.is_top_level_transaction());
    }

    @Test
    void servesAllOperationsToTheOrbsStub() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Coordinator top = CoordinatorHelper.narrow(orbs.remote(new Coord("a", null)));
            Coordinator sub = top.create_subtransaction().get_coordinator();
            assertEquals("a/1", sub.get_transaction_name());
            assertThrows(SubtransactionsUnavailable.class, sub::create_subtransaction);
            PropagationContext ctx = sub.get_txcontext();
            // Coord puts its name into the tid and the name's length into the timeout, so "a/1"
            // gives tid "a/1" and timeout 3.
            assertEquals("a/1" + 3, new String(ctx.current.otid.tid) + ctx.timeout);
            // Traced through Coord's name tests: "a/1" starts with "a/", so
            // is_ancestor_transaction is true, while "a" does not start with "a/1/".
            assertEquals(List.of(false, true, true, false, false), relations(sub, top));
            assertEquals(List.of(false, true, false, true, true), relations(top, sub));
            assertEquals(List.of("a/1".hashCode(), "a".hashCode()), List.of(sub.hash_transaction(), sub.hash_top_level_tran()));

            Res commits = new Res(Vote.VoteCommit);
            Resource resource = commits._this(orbs.client);
            // The resource votes commit, so the recovery coordinator holds StatusPrepared;
            // replay_completion also makes the resource forget, giving the first "forget".
            assertEquals(Status.StatusPrepared, top.register_resource(resource).replay_completion(resource));
            // The rollback-voting resource gets its own prepare, but the replay goes to the first
            // resource, which logs the second "forget".
            assertEquals(Status.StatusRolledBack, top.register_resource(new Res(Vote.VoteRollback)._this(orbs.client)).replay_completion(resource));
            Sync sync = new Sync();
            top.register_synchronization(sync._this(orbs.client));
            assertThrows(SynchronizationUnavailable.class, () -> top.register_synchronization(null));
            // Refused before the resource is called, so nothing reaches its log; the sub then
            // calls it back with its parent, named "a".
            assertThrows(NotSubtransaction.class, () -> top.register_subtran_aware(commits._this(orbs.client)));
            sub.register_subtran_aware(commits._this(orbs.client));
            assertEquals(List.of("prepare", "forget", "forget", "commit_subtransaction to a"), commits.log);
            assertEquals(List.of("before"), sync.log);

            top.rollback_only();
            assertEquals(List.of(Status.StatusMarkedRollback, Status.StatusNoTransaction, Status.StatusMarkedRollback), statuses(top));
            // Sub's parent is the same Java object as top, so the mark on top shows in sub's
            // parent and top-level status.
            assertEquals(List.of(Status.StatusActive, Status.StatusMarkedRollback, Status.StatusMarkedRollback), statuses(sub));
            assertThrows(Inactive.class, top::rollback_only);
            // A raw request repeats the refused call to check that the exception reply holds the
            // Inactive id and nothing after it.
            org.omg.CORBA.portable.InputStream reply = Orbs.exceptionReply(top, "rollback_only", out -> {});
            InactiveHelper.read(reply);
            assertTrue(Orbs.readToEnd(reply));
            assertThrows(Inactive.class, top::create_subtransaction);
            assertThrows(Inactive.class, () -> top.register_resource(resource));
            assertThrows(Inactive.class, () -> top.register_synchronization(sync._this(orbs.client)));
            assertThrows(Unavailable.class, top::get_txcontext);
            sub.rollback_only();
            assertThrows(Inactive.class, () -> sub.register_subtran_aware(commits._this(orbs.client)));
        }
    }
}
