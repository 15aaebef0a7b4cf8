/*
 * Client-side proxy for TransactionFactory, whose create and recreate each return a Control
 * reference. Each method first tries a co-located servant through servant_preinvoke and returns
 * its result directly, with servant_postinvoke in a finally block. When no servant is available,
 * it marshals the argument, invokes the request, narrows the returned object reference to Control,
 * and releases the reply. The operations interface class is loaded once and cached in a static
 * field shared by both methods. A remarshal signal is handled by calling the same method again
 * with the same argument.
 */
package org.omg.CosTransactions;

public class _TransactionFactoryStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements TransactionFactory
{

    public org.omg.CosTransactions.Control create(int time_out)

    {
            org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this))
        {
            // The operations class is loaded only while the static field is still null. A null
            // ServantObject from preinvoke falls through to the remote path.
            org.omg.CORBA.portable.ServantObject so =
                    _delegate.servant_preinvoke(this, "create", transactionFactoryOperationsClass == null ? (transactionFactoryOperationsClass = _loadClass("org.omg.CosTransactions.TransactionFactoryOperations")) : transactionFactoryOperationsClass);
            if (so != null)
            {
                try {
                    return ((TransactionFactoryOperations) so.servant).create(time_out);
                } finally {
                    // The finally clause runs after the return value is computed, so postinvoke
                    // follows every servant call, whether it returns or throws.
                    _delegate.servant_postinvoke(this, so);
                }
            }
        }
        // No local servant available: invoke remotely
        org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "create", true);
        // The int timeout is written as an unsigned long, so -1 goes out as 4294967295.
        _output.write_ulong(time_out);
        try
        {
            org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
            org.omg.CosTransactions.Control __result = null;
            // The reply body is a single object reference, narrowed before the reply stream is
            // released.
            __result = ControlHelper.narrow(_input.read_Object());
            _delegate.releaseReply(this, _input);
            return __result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
            org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
            // No user exceptions are declared, so the repository id is read only to consume it,
            // and the caller receives UNKNOWN.
            _exception_input.read_string();
            _delegate.releaseReply(this, _exception_input);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        }
        catch (org.omg.CORBA.portable.RemarshalException _remarshal)
        {
            return create(time_out);
        }
    }

    public org.omg.CosTransactions.Control recreate(PropagationContext ctx)

    {
            org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this))
        {
            org.omg.CORBA.portable.ServantObject so =
                    _delegate.servant_preinvoke(this, "recreate", transactionFactoryOperationsClass == null ? (transactionFactoryOperationsClass = _loadClass("org.omg.CosTransactions.TransactionFactoryOperations")) : transactionFactoryOperationsClass);
            if (so != null)
            {
                try {
                    return ((TransactionFactoryOperations) so.servant).recreate(ctx);
                } finally {
                    _delegate.servant_postinvoke(this, so);
                }
            }
        }
        // No local servant available: invoke remotely
        org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "recreate", true);
        PropagationContextHelper.write(_output, ctx);
        try
        {
            org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
            org.omg.CosTransactions.Control __result = null;
            __result = ControlHelper.narrow(_input.read_Object());
            _delegate.releaseReply(this, _input);
            return __result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
            org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
            _exception_input.read_string();
            _delegate.releaseReply(this, _exception_input);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        }
        catch (org.omg.CORBA.portable.RemarshalException _remarshal)
        {
            return recreate(ctx);
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        TransactionFactoryHelper.id()
    };

    public String[] _ids()
    { return __ids; }


    /**
   * The operations interface class, loaded on first use.
   */
  static Class transactionFactoryOperationsClass;
    
    /*
     * A static method used by the method stubs to load their
     * operations interface class.
     */
    static Class _loadClass(String s)
    {
        try
        {
            // Turning ClassNotFoundException into the unchecked NoClassDefFoundError lets callers
            // use this inside a conditional expression without a try block.
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
}
