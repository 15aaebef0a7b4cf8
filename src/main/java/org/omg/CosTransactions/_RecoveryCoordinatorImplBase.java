/*
 * A server-side skeleton for the RecoveryCoordinator interface: an ORB calls _invoke with an
 * operation name and request stream, and it decodes a Resource, calls replay_completion on the
 * continuation _cont, and writes either a Status reply or a NotPrepared exception reply. The
 * no-argument constructor makes the object its own continuation, so either a subclass overrides
 * replay_completion or a delegate is supplied by constructor or _setContinuation.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/** Implements RecoveryCoordinator CORBA interface */
public class _RecoveryCoordinatorImplBase extends ObjectImpl
    implements
      RecoveryCoordinator, InvokeHandler
{
    public _RecoveryCoordinatorImplBase()
    {
        this._cont = this;
    }


    public _RecoveryCoordinatorImplBase(RecoveryCoordinatorOperations cont)
    {
        this._cont = cont;
    }

    /**
     * The object that receives forwarded calls; it is this object itself unless a continuation was
     * supplied.
     */
    RecoveryCoordinatorOperations _cont;

    private static String _ids[] = {
        RecoveryCoordinatorHelper.id()
        };

    public String[] _ids ()
    {
        return _ids;
    }
    protected int _getMethodSwitchKey(String s) {
     // Only replay_completion maps to 0; any other name maps to -1 and reaches the default branch.
     return s.equals("replay_completion") ? 0 : -1;
    }
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler _h)
    {
     OutputStream _output;

      // Unknown operation names map to the default branch, which throws BAD_OPERATION before any
      // reply is created.
      switch (this._getMethodSwitchKey(method)) {
        case 0:
          // The Resource argument is decoded before the call, in the order the client wrote it.
          org.omg.CosTransactions.Resource resource = org.omg.CosTransactions.ResourceHelper.narrow(_input.read_Object());
          try {
            Status ret;
            ret = _cont.replay_completion(resource);
            _output = _h.createReply();
            StatusHelper.write(_output, ret);
          } catch (org.omg.CosTransactions.NotPrepared ex) {
            _output = _h.createExceptionReply();
            // The helper writes the repository id before the exception body, the order in which
            // the client reads them.
            NotPreparedHelper.write(_output, ex);
          }
        break;
        default:
          throw new BAD_OPERATION();
      }
      return _output;
    }



    public Status replay_completion (Resource r)
        throws NotPrepared
    {
      // Stops a self-continuation from calling this same method again without end.
      if(_cont == this)
        throw new NO_IMPLEMENT("Method replay_completion not implemented by servant.");

        return _cont.replay_completion (r);
    }


    public void _setContinuation(Object continuation)
    {
        // The argument is cast to RecoveryCoordinatorOperations, so any other type fails here with
        // ClassCastException.
        this._cont = (RecoveryCoordinatorOperations) continuation; 
        return;
    }




}
