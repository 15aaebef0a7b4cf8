/*
 * Server-side dispatcher for the Terminator operations commit and rollback. An incoming operation
 * name is mapped by its first character to a key. The arguments are then read from the input
 * stream and the call is forwarded to the continuation _cont, with a normal or exception reply
 * built through the response handler. _cont starts as this instance, so unless a continuation is
 * passed to the constructor or set later, the commit and rollback here throw NO_IMPLEMENT; a
 * subclass overriding them is reached through _cont.
 */
package org.omg.CosTransactions;

public class _TerminatorImplBase
        extends org.omg.CORBA.portable.ObjectImpl
        implements Terminator, org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Target of every dispatched call; it defaults to this, which commit and rollback below detect
     * by identity.
     */
    TerminatorOperations _cont = this;

    // Constructors

    
    public _TerminatorImplBase()
    {}


    public _TerminatorImplBase(TerminatorOperations cont)
    {
        _cont = cont;
    }

    //
    // switch based dispatch table for methods
    //
    protected int _getMethodSwitchKey(String s)
    {
        // Only the first character is checked: "commit" gives 'c' and key 0, and "rollback" gives
        // 'r' and key 1. Any other leading character yields -1, and an empty name makes charAt
        // throw.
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
            
            //
            // org.omg.CosTransactions.Terminator.commit
            //
            case 0:
            {
                // demarshal arguments
                boolean report_heuristics = _input.read_boolean();
                org.omg.CORBA.portable.OutputStream _output;

                try
                {
                    // The normal reply is created only after commit returns, so a heuristic
                    // exception gets an exception reply instead.
                    _cont.commit(report_heuristics);
                    _output = _handler.createReply();
                }
                
                //
                // org.omg.CosTransactions.HeuristicMixed
                //
                catch (HeuristicMixed ex)
                {
                    // The helper writes the repository id before the exception body, because the
                    // client reads the id first to choose the exception type.
                    _output = _handler.createExceptionReply();
                    HeuristicMixedHelper.write(_output, ex);
                }
                
                //
                // org.omg.CosTransactions.HeuristicHazard
                //
                catch (HeuristicHazard ex)
                {
                    _output = _handler.createExceptionReply();
                    HeuristicHazardHelper.write(_output, ex);
                }
                
                return _output;
            }
            
            //
            // org.omg.CosTransactions.Terminator.rollback
            //
            case 1:
            {

                // Rollback declares no user exceptions, so nothing is caught and anything it
                // throws leaves _invoke.
                _cont.rollback();
                org.omg.CORBA.portable.OutputStream _output = _handler.createReply();
                return _output;
            }
            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }


    public void commit(boolean report_heuristics) throws org.omg.CosTransactions.HeuristicMixed, org.omg.CosTransactions.HeuristicHazard
    {
        if (_cont==this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method commit not implemented by servant.");
        else
            _cont.commit(report_heuristics);
    }

    public void rollback()

    {
        if (_cont==this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method rollback not implemented by servant.");
        else
            _cont.rollback();
    }

    // Type-specific CORBA::Object operations
    private static String[] _ids_list =
    {
	TerminatorHelper.id()
    };

    public String[] _ids() { return _ids_list; }

    /**
     * The cast throws ClassCastException when the object does not implement TerminatorOperations.
     */
    public void _setContinuation( Object o )
	{ _cont = (TerminatorOperations)o; }

} // class _TerminatorImplBase
