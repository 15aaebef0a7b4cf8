/*
 * Client-side proxy for the Synchronization operations before_completion and after_completion.
 * Each call first asks the delegate whether the target lives in the same process. If a servant is
 * handed back, it is called directly and released in a finally block. Otherwise the operation name
 * and any argument are marshalled into a request, sent, and the reply released. Both methods share
 * one operations interface class, loaded on first use and cached in a static field through
 * _loadClass. A remarshal signal makes a method call itself again with the same arguments.
 */
package org.omg.CosTransactions;

public class _SynchronizationStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements Synchronization
{

    public void before_completion()
    {
            org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this))
        {
            // The operations class is loaded only while the static field is still null and then
            // stored, so later calls of either method reuse it. A null ServantObject from
            // preinvoke sends the call down the remote path.
            org.omg.CORBA.portable.ServantObject so =
                    _delegate.servant_preinvoke(this, "before_completion", synchronizationOperationsClass == null ? (synchronizationOperationsClass = _loadClass("org.omg.CosTransactions.SynchronizationOperations")) : synchronizationOperationsClass);
            if (so != null)
            {
                try {
                    ((SynchronizationOperations) so.servant).before_completion();
                } finally {
                    // Postinvoke runs even when the servant throws, so each servant obtained from
                    // preinvoke is handed back once.
                    _delegate.servant_postinvoke(this, so);
                }
                return;
            }
        }
        // No local servant available: invoke remotely
        org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "before_completion", true);
        try
        {
            org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
            // The reply carries no result, so its stream is released at once.
            _delegate.releaseReply(this, _input);
            return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
            org.omg.CORBA.portable.InputStream _exception_input = _exception.getInputStream();
            // The operation declares no user exceptions, so the repository id is read only to
            // consume it before the reply is released, and the caller gets UNKNOWN.
            _exception_input.read_string();
            _delegate.releaseReply(this, _exception_input);
            throw new org.omg.CORBA.UNKNOWN("Unknown exception identifier");
        }
        catch (org.omg.CORBA.portable.RemarshalException _remarshal)
        {
            // A remarshal retries the whole call, including the local check, by invoking this
            // method again.
            before_completion();
        }
    }

    public void after_completion(Status status)
    {
            org.omg.CORBA.portable.Delegate _delegate = _get_delegate();
        if (_delegate.is_local(this))
        {
            org.omg.CORBA.portable.ServantObject so =
                    _delegate.servant_preinvoke(this, "after_completion", synchronizationOperationsClass == null ? (synchronizationOperationsClass = _loadClass("org.omg.CosTransactions.SynchronizationOperations")) : synchronizationOperationsClass);
            if (so != null)
            {
                try {
                    ((SynchronizationOperations) so.servant).after_completion(status);
                } finally {
                    _delegate.servant_postinvoke(this, so);
                }
                return;
            }
        }
        // No local servant available: invoke remotely
        org.omg.CORBA.portable.OutputStream _output = _delegate.request(this, "after_completion", true);
        // The status is the only request body, written through its helper after the operation
        // header.
        StatusHelper.write(_output, status);
        try
        {
            org.omg.CORBA.portable.InputStream _input = _delegate.invoke(this, _output);
            _delegate.releaseReply(this, _input);
            return;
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
            after_completion(status);
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        SynchronizationHelper.id(), TransactionalObjectHelper.id()
    };

    /**
     * Returns the shared array holding the Synchronization id followed by the TransactionalObject
     * id.
     */
    public String[] _ids()
    { return __ids; }


    /**
   * The operations interface class, loaded on first use.
   */
  static Class synchronizationOperationsClass;
    
    /*
     * A static method used by the method stubs to load their
     * operations interface class.
     */
    static Class _loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex)
        {
            // NoClassDefFoundError is unchecked, so stub methods can call this inside an
            // expression without declaring or catching anything.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
}
