/*
 * Server-side base for TransactionalObject, an interface with no operations of its own. The
 * dispatch key is always -1, so _invoke answers every request with BAD_OPERATION. The continuation
 * field is kept and can be set, but no code here calls it. _ids reports the single
 * TransactionalObject repository id.
 */
package org.omg.CosTransactions;

public class _TransactionalObjectImplBase
        extends org.omg.CORBA.portable.ObjectImpl
        implements TransactionalObject, org.omg.CORBA.portable.InvokeHandler
{

    TransactionalObjectOperations _cont = this;

    // Constructors

    
    public _TransactionalObjectImplBase()
    {}


    public _TransactionalObjectImplBase(TransactionalObjectOperations cont)
    {
        _cont = cont;
    }

    //
    // switch based dispatch table for methods
    //
    protected int _getMethodSwitchKey(String s)
    {
        // There are no operation names to match, so every name, even an empty one, reaches the
        // default case.
        return -1;
    }


    //
    // invoke method switched on pre-computed key
    //
    public org.omg.CORBA.portable.OutputStream _invoke(
            String method,
            org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler _handler)
    {
        switch (_getMethodSwitchKey(method))
        {
            
            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }


    // Type-specific CORBA::Object operations
    private static String[] _ids_list =
    {
	TransactionalObjectHelper.id()
    };

    public String[] _ids() { return _ids_list; }

    public void _setContinuation( Object o )
	{ _cont = (TransactionalObjectOperations)o; }

} // class _TransactionalObjectImplBase
