/*
 * Drives the Term servant over IIOP through commit and rollback, checking which heuristic
 * exception each commit brings and that a raw commit request gets a reply holding only the
 * HeuristicHazard id.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class TerminatorTest
{
    @Test
    void servesCommitAndRollbackWithTheirHeuristics() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Servants.Term term = new Servants.Term();
            Terminator t = TerminatorHelper.narrow(orbs.remote(term));
            t.commit(false);
            assertThrows(HeuristicHazard.class, () -> t.commit(true));
            org.omg.CORBA.portable.InputStream reply = Orbs.exceptionReply(t, "commit", out -> out.write_boolean(true));
            HeuristicHazardHelper.read(reply);
            assertTrue(Orbs.readToEnd(reply));
            t.rollback();
            assertThrows(HeuristicMixed.class, () -> t.commit(true));
            // The raw request counts as a commit too, which is why "commit true" appears twice
            // before the rollback.
            assertEquals(List.of("commit false", "commit true", "commit true", "rollback", "commit true"), term.log);
        }
    }
}
