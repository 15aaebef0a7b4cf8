/*
 * Exports an empty TransactionalObject servant through Orbs and checks that narrowing yields the
 * generated stub, which claims only its own repository id and answers an invoked operation with
 * BAD_OPERATION.
 */
package org.omg.CosTransactions;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.BAD_OPERATION;

class TransactionalObjectTest
{
    @Test
    void narrowsToTheStubAndRefusesEveryOperation() throws Exception
    {
        try (Orbs orbs = new Orbs()) {
            TransactionalObject t = TransactionalObjectHelper.narrow(orbs.remote(new _TransactionalObjectImplBase()));
            assertEquals(_TransactionalObjectStub.class, t.getClass());
            assertTrue(t._is_a(TransactionalObjectHelper.id()));
            assertFalse(t._is_a(CurrentHelper.id()));
            // The servant has no operations to dispatch, so even "commit" must fail remotely.
            assertThrows(BAD_OPERATION.class, () -> Orbs.call(t, "commit"));
        }
    }
}
