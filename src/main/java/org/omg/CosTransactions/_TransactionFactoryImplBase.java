/*
 * Server-side dispatcher for the TransactionFactory operations create and recreate. _invoke picks
 * a case from the first letter of the operation name and reads the argument from the request
 * stream. It then forwards the argument to the continuation _cont and writes the returned Control
 * object reference into a normal reply. _cont defaults to this instance, and while that holds, the
 * public create and recreate throw NO_IMPLEMENT.
 */
package org.omg.CosTransactions;

public class _TransactionFactoryImplBase
        extends org.omg.CORBA.portable.ObjectImpl
        implements TransactionFactory, org.omg.CORBA.portable.InvokeHandler
{

    TransactionFactoryOperations _cont = this;

    // Constructors

    
    public _TransactionFactoryImplBase()
    {}


    public _TransactionFactoryImplBase(TransactionFactoryOperations cont)
    {
        _cont = cont;
    }

    //
    // switch based dispatch table for methods
    //
    protected int _getMethodSwitchKey(String s)
    {
        // 'c' selects create (0) and 'r' selects recreate (1). Any other name gives -1, which
        // reaches BAD_OPERATION.
        switch (s.charAt(0))
        {
            case 'c':
                return 0;
            case 'r':
                return 1;
        }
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
            case 0: // org.omg.CosTransactions.TransactionFactory.create
            {
                // demarshal arguments
                int time_out = _input.read_ulong();
                org.omg.CORBA.portable.OutputStream _output;

                org.omg.CosTransactions.Control __result = null;
                // The timeout arrives as a CORBA unsigned long held in a Java int, so a wire value
                // of 4294967295 reads here as -1.
                __result = _cont.create(time_out);
                // Neither operation declares user exceptions, so only normal replies are built in
                // this dispatcher.
                _output = _handler.createReply();
                _output.write_Object(__result);
                return _output;
            }
            
            //
            // org.omg.CosTransactions.TransactionFactory.recreate
            //
            case 1:
            {
                // demarshal arguments
                
                PropagationContext ctx = PropagationContextHelper.read(_input);
                org.omg.CORBA.portable.OutputStream _output;

                org.omg.CosTransactions.Control __result = null;
                // The whole propagation context is read through its helper before the factory is
                // called.
                __result = _cont.recreate(ctx);
                _output = _handler.createReply();
                _output.write_Object(__result);
                return _output;
            }
            
            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }


    public org.omg.CosTransactions.Control create(int time_out)

    {
        if (_cont==this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method create not implemented by servant.");
        else
            return _cont.create(time_out);
    }

    public org.omg.CosTransactions.Control recreate(PropagationContext ctx)

    {
        if (_cont==this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method recreate not implemented by servant.");
        else
            return _cont.recreate(ctx);
    }

    // Type-specific CORBA::Object operations
    private static String[] _ids_list =
    {
	TransactionFactoryHelper.id()
    };

    public String[] _ids() { return _ids_list; }

    public void _setContinuation( Object o )
	{ _cont = (TransactionFactoryOperations)o; }

} // class _TransactionFactoryImplBase
