/*
 * Checks how each ImplBase skeleton routes requests. A bare skeleton refuses, while one given a
 * delegate through _setContinuation or through its constructor passes requests to that delegate.
 * Each case supplies a call that reaches one operation and the answer its Servants delegate makes,
 * so a wrong route would show as a different value.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.portable.ObjectImpl;

class DelegationTest
{
    interface Call
    {
        Object on(org.omg.CORBA.Object target) throws Exception;
    }

    /**
     * A bare skeleton answers NO_IMPLEMENT, and BAD_OPERATION to a name it does not know; after
     * _setContinuation, and when built with the delegate, it answers what the delegate gives.
     */
    static void routes(Orbs orbs, ObjectImpl bare, ObjectImpl built, Object delegate, Call call, Object expected) throws Exception
    {
        org.omg.CORBA.Object target = orbs.remote(bare);
        assertThrows(NO_IMPLEMENT.class, () -> call.on(target));
        assertThrows(BAD_OPERATION.class, () -> Orbs.call(target, "x"));
        // Looked up by reflection with an Object parameter, so every skeleton passed as bare must
        // have a public _setContinuation(Object).
        bare.getClass().getMethod("_setContinuation", Object.class).invoke(bare, delegate);
        assertEquals(expected, call.on(target));
        // The built skeleton is connected on its own, so both paths are checked with separate
        // objects that share one delegate.
        assertEquals(expected, call.on(orbs.remote(built)));
    }

    @Test
    void everySkeletonRoutesRequestsToItsDelegate() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            Servants.Tx tx = new Servants.Tx();
            routes(orbs, new _CurrentImplBase(), new _CurrentImplBase(tx), tx,
                    t -> CurrentHelper.narrow(t).get_status(), Status.StatusNoTransaction);
            Servants.Coord coord = new Servants.Coord("d", null);
            routes(orbs, new _CoordinatorImplBase(), new _CoordinatorImplBase(coord), coord,
                    t -> CoordinatorHelper.narrow(t).get_transaction_name(), "d");
            Servants.Term term = new Servants.Term();
            routes(orbs, new _TerminatorImplBase(), new _TerminatorImplBase(term), term,
                    t -> { TerminatorHelper.narrow(t).rollback(); return term.log.remove(0); }, "rollback");
            Servants.Rec rec = new Servants.Rec(Status.StatusUnknown);
            Resource resource = new Servants.Res(Vote.VoteCommit)._this(orbs.client);
            routes(orbs, new _RecoveryCoordinatorImplBase(), new _RecoveryCoordinatorImplBase(rec), rec,
                    t -> RecoveryCoordinatorHelper.narrow(t).replay_completion(resource), Status.StatusUnknown);
            Servants.Factory factory = new Servants.Factory(orbs.server);
            routes(orbs, new _TransactionFactoryImplBase(), new _TransactionFactoryImplBase(factory), factory,
                    t -> TransactionFactoryHelper.narrow(t).create(4).get_coordinator().get_transaction_name(), "t4");
        }
    }
}
