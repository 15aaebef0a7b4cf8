/*
 * Server-side skeleton for the transaction Current interface. _invoke receives a request by
 * operation name, and _getMethodSwitchKey maps that name to a small integer. Each case then reads
 * its arguments from the input stream, calls the delegate held in _cont, and writes either a
 * normal reply or a user-exception reply that starts with the exception's repository id. _cont is
 * the only shared state: it points at the object itself until a delegate is given through the
 * constructor or _setContinuation. While it points at the object itself, the public interface
 * methods throw NO_IMPLEMENT.
 */
package org.omg.CosTransactions;

public class _CurrentImplBase extends org.omg.CORBA.portable.ObjectImpl implements Current, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Delegate that receives every operation; when it is the object itself, no separate
   * implementation has been wired in.
   */
  CurrentOperations _cont;

  public _CurrentImplBase()
  {
    // Self-reference marks the absent delegate, so a subclass has to override the interface
    // methods or each call ends in NO_IMPLEMENT.
    _cont = this;
  }

  public _CurrentImplBase(CurrentOperations operations)
  {
    _cont = operations;
  }


  /**
   * Tells the ten operation names apart by inspecting only one or two characters (or the length)
   * rather than comparing whole strings, e.g. "get_control" has 'g' at index 0 and 'c' at index 4,
   * giving 7.
   */
  protected int _getMethodSwitchKey(final String method)
  {
    switch (method.charAt(0)) {
      case 'b':return 0;
      case 'c':return 1;
      case 'g': {
        // Every getter starts with the four characters "get_", so index 4 is the first one that
        // differs: 's'tatus, 't'ransaction_name, 'c'ontrol.
        switch (method.charAt(4)) {
          case 's':return 5;
          case 't':return 6;
          case 'c':return 7;
          default:return -1;
        }
      }
      case 'r': {
        // Index 1 separates the "ro" names (rollback, rollback_only) from "re" (resume).
        switch (method.charAt(1)) {
          case 'o':
            // "rollback" has exactly 8 characters while "rollback_only" has 13, so the length
            // picks between them.
            if (method.length() == 8) return 2;
            else return 3;

          case 'e':return 4;
          default:return -1;
        }
      }
      case 's': {
        // Both names start with 's'; the second character splits "se"t_timeout (8) from "su"spend
        // (9).
        switch (method.charAt(1)) {
          case 'e':return 8;
          case 'u':return 9;
          default:return -1;
        }
      }
      default:return -1;
    }
  }

  public org.omg.CORBA.portable.OutputStream _invoke(final String method,
          final org.omg.CORBA.portable.InputStream in,
          final org.omg.CORBA.portable.ResponseHandler rh)
  {
    // Only the exceptions the operation declares are turned into exception replies; any other
    // exception thrown by the delegate propagates out of _invoke.
    switch (_getMethodSwitchKey(method)) {
      case 0: // org/omg/CosTransactions/Current/begin
      {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          // do actual invocation
          _cont.begin();
          out = rh.createReply();
	}
        catch (final SubtransactionsUnavailable ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/SubtransactionsUnavailable:1.0");
          SubtransactionsUnavailableHelper.write(out, ex);
	}
        return out;
      }
      case 1: // org/omg/CosTransactions/Current/commit
      {
        // Arguments are read from the request before the call, in the order the operation declares
        // them.
        final boolean report_heuristics = in.read_boolean();
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          // do actual invocation
          _cont.commit(report_heuristics);
          out = rh.createReply();
	}
        catch (final NoTransaction ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/NoTransaction:1.0");
          NoTransactionHelper.write(out, ex);
        }
        catch (final HeuristicMixed ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/HeuristicMixed:1.0");
          HeuristicMixedHelper.write(out, ex);
        }
        catch (final HeuristicHazard ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/HeuristicHazard:1.0");
          HeuristicHazardHelper.write(out, ex);
	}
        return out;
      }
      case 2: // org/omg/CosTransactions/Current/rollback
      {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          // do actual invocation
          _cont.rollback();
          out = rh.createReply();
	}
        catch (final NoTransaction ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/NoTransaction:1.0");
          NoTransactionHelper.write(out, ex);
	}
        return out;
      }
      case 3: // org/omg/CosTransactions/Current/rollback_only
      {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          // do actual invocation
          _cont.rollback_only();
          out = rh.createReply();
	}
        catch (final NoTransaction ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/NoTransaction:1.0");
          NoTransactionHelper.write(out, ex);
	}
        return out;
      }
      case 4: // org/omg/CosTransactions/Current/resume
      {
        // The raw object reference from the stream is narrowed to Control before being handed to
        // the delegate.
        final Control which = ControlHelper.narrow(in.read_Object());
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          // do actual invocation
          _cont.resume(which);
          out = rh.createReply();
	}
        catch (final InvalidControl ex) {
          out = rh.createExceptionReply();
          out.write_string("IDL:omg.org/CosTransactions/InvalidControl:1.0");
          InvalidControlHelper.write(out, ex);
	}
        return out;
      }
      case 5: // org/omg/CosTransactions/Current/get_status
      {
        org.omg.CORBA.portable.OutputStream out = null;
        // do actual invocation
        final Status $result = _cont.get_status();
        out = rh.createReply();
        // construct output
        StatusHelper.write(out, $result);
        return out;
      }
      case 6: // org/omg/CosTransactions/Current/get_transaction_name
      {
        org.omg.CORBA.portable.OutputStream out = null;
        // do actual invocation
        final String $result = _cont.get_transaction_name();
        out = rh.createReply();
        // construct output
        out.write_string( $result );
        return out;
      }
      case 7: // org/omg/CosTransactions/Current/get_control
      {
        org.omg.CORBA.portable.OutputStream out = null;
        // do actual invocation
        final Control $result = _cont.get_control();
        out = rh.createReply();
        // construct output
        out.write_Object( $result);
        return out;
      }
      case 8: // org/omg/CosTransactions/Current/set_timeout
      {
        // The unsigned 32-bit value lands in a signed Java int, so values above Integer.MAX_VALUE
        // arrive as negative numbers.
        final int how_long = in.read_ulong();
        org.omg.CORBA.portable.OutputStream out = null;
        // do actual invocation
        _cont.set_timeout(how_long);
        out = rh.createReply();
        return out;
      }
      case 9: // org/omg/CosTransactions/Current/suspend
      {
        org.omg.CORBA.portable.OutputStream out = null;
        // do actual invocation
        final Control $result = _cont.suspend();
        out = rh.createReply();
        // construct output
        out.write_Object( $result);
        return out;
      }

      default:
        // Reached for key -1, i.e. any name whose checked characters match none of the known
        // operations.
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Repository ids reported by the servant, most derived first: the transaction Current, then the
   * base CORBA Current it extends.
   */
  private static String []_ids = {CurrentHelper.id(),org.omg.CORBA.CurrentHelper.id()
};

  public String[] _ids()
  {
    // Hands out the single static array shared by every instance.
    return _ids;
  }

// handle methods
  public void begin()
                   throws SubtransactionsUnavailable
  {
    // Same guard in every interface method: with no delegate, forwarding to _cont would call this
    // method again, so it throws NO_IMPLEMENT instead.
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method begin not implemented by servant.");
    }
    _cont.begin();
  }


  public void commit(final boolean reportHeuristics)
            throws NoTransaction, HeuristicMixed, HeuristicHazard
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method commit not implemented by servant.");
    }
    _cont.commit(reportHeuristics);
  }


  public void rollback()
               throws NoTransaction
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method rollback not implemented by servant.");
    }
    _cont.rollback();
  }


  public void rollback_only()
                    throws NoTransaction
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method rollback_only not implemented by servant.");
    }
    _cont.rollback_only();
  }


  public Status get_status()
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method get_status not implemented by servant.");
    }
    return _cont.get_status();
  }


  public String get_transaction_name()
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method get_transaction_name not implemented by servant.");
    }
    return _cont.get_transaction_name();
  }


  public void set_timeout(final int seconds)
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method set_timeout not implemented by servant.");
    }
    _cont.set_timeout(seconds);
  }


  public Control get_control()
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method get_control not implemented by servant.");
    }
    return _cont.get_control();
  }


  public Control suspend()
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method suspend not implemented by servant.");
    }
    return _cont.suspend();
  }


  public void resume(final Control control)
            throws InvalidControl
  {
    if( _cont == this ) {
        throw new org.omg.CORBA.NO_IMPLEMENT("Method resume not implemented by servant.");
    }
    _cont.resume(control);
  }

  /**
   * Swaps the delegate after construction; the argument must implement CurrentOperations or the
   * cast throws ClassCastException, and passing the object itself turns the NO_IMPLEMENT guards
   * back on.
   */
  public void _setContinuation( Object aCont )
  {
    _cont = (CurrentOperations)aCont;
  }
}
