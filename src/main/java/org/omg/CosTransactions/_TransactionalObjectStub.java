/*
 * Client-side reference for a TransactionalObject with no operations; it only reports its single
 * repository id.
 */
package org.omg.CosTransactions;

public class _TransactionalObjectStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements TransactionalObject
{



    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        TransactionalObjectHelper.id()
    };

    public String[] _ids()
    { return __ids; }
    
}
