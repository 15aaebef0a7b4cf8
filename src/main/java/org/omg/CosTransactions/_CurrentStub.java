/*
 * A client-side CORBA stub for the transaction Current interface that forwards each operation
 * either straight to a servant in the same process or to a remote object through the portable
 * Delegate. Every operation follows the same path: look up the delegate, try the local servant,
 * and otherwise marshal the arguments, invoke, and unmarshal a result or a user exception. A
 * RemarshalException makes the operation call itself again. Any Throwable, including declared user
 * exceptions and CORBA system exceptions, leaves each method unchanged through the outer catch.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.portable.ObjectImpl;

/**
* Implements a CosTransactions.Current interface.
*/
public class _CurrentStub extends ObjectImpl
    implements Current
{
    /**
     * Repository ids of the Current interface and of the base org.omg.CORBA.Current interface,
     * returned by _ids() as the types this reference supports; shared by every instance of the
     * stub.
     */
    private static String[] _ids = {
        CurrentHelper.id(),
        org.omg.CORBA.CurrentHelper.id()
         };


    /**
     * Starts a transaction, either through a local servant or as a remote request that carries no
     * arguments; a SubtransactionsUnavailable reply is rethrown as that exception.
     */
    public void begin ()
        throws SubtransactionsUnavailable
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        // The local shortcut is tried only when the delegate reports that the target lives in this
        // process.
        if (_delegate.is_local (this)) {

            // The operations interface class is loaded on first use and cached in _opsClass, so
            // later calls skip Class.forName.
            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "begin",  _opsClass == null ? (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")) : _opsClass);

            // A null ServantObject means the ORB refused the local call, so control falls through
            // to the marshalled remote path below.
            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                _self.begin ();
            } finally {
                // servant_postinvoke runs in a finally block so that it is paired with the
                // preinvoke even when the servant throws.
                _delegate.servant_postinvoke (this, _so);
            }
            // Without this return, the operation would also run a second time through the remote
            // path.
            return;
            }
        }

        // The true argument asks for a reply, so invoke waits for the outcome instead of sending
        // one-way.
        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "begin", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            // The reply stream is released only after any result has been read; begin has none to
            // read.
            _delegate.releaseReply (this, _input);
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            // A user exception reply begins with its repository id string, which is read first to
            // choose the helper that decodes the rest of the body.
            _input = ex.getInputStream ();
            String _id = _input.read_string ();
            if (_id.equals ("IDL:omg.org/CosTransactions/SubtransactionsUnavailable:1.0")) {
                SubtransactionsUnavailable _app_ex = SubtransactionsUnavailableHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }

            _delegate.releaseReply (this, _input);

            // Any id that this operation does not declare is reported as the CORBA system
            // exception UNKNOWN, after the reply has been released.
            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            // The ORB asked for the request to be sent again, so the whole operation, including
            // the local check, is repeated by calling itself with the same arguments.
            begin (
            );
        }
      } catch (Throwable thr__) {
        // _exHandleRuntime rethrows thr__ as it is, without wrapping, so checked user exceptions
        // such as SubtransactionsUnavailable reach the caller with their own type.
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Commits the current transaction; the remote request carries report_heuristics, and three
     * declared user exceptions may come back.
     */
    public void commit (boolean report_heuristics)
        throws NoTransaction,
	       HeuristicMixed,
	       HeuristicHazard
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "commit", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                _self.commit (report_heuristics);
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            return;
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "commit", true);
        // Arguments must be written after request() and before invoke(), in declaration order,
        // because the receiver reads them in that order.
        _output.write_boolean (report_heuristics);
        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            _delegate.releaseReply (this, _input);
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            String _id = _input.read_string ();
            // The ids are compared one after another against the exact repository id strings; the
            // first match is decoded and thrown, and a reply that matches none becomes UNKNOWN
            // below.
            if (_id.equals ("IDL:omg.org/CosTransactions/NoTransaction:1.0")) {
                NoTransaction _app_ex = NoTransactionHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }
            if (_id.equals ("IDL:omg.org/CosTransactions/HeuristicMixed:1.0")) {
                HeuristicMixed _app_ex = HeuristicMixedHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }
            if (_id.equals ("IDL:omg.org/CosTransactions/HeuristicHazard:1.0")) {
                HeuristicHazard _app_ex = HeuristicHazardHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            // The retry passes the original report_heuristics value again.
            commit (report_heuristics
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Rolls back the current transaction; NoTransaction is the only user exception decoded from a
     * reply.
     */
    public void rollback ()
        throws NoTransaction
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "rollback", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                _self.rollback ();
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            return;
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "rollback", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            _delegate.releaseReply (this, _input);
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            String _id = _input.read_string ();
            if (_id.equals ("IDL:omg.org/CosTransactions/NoTransaction:1.0")) {
                NoTransaction _app_ex = NoTransactionHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            rollback (
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Marks the current transaction so that its only possible outcome is rollback; it follows the
     * same local or remote path, and NoTransaction is the only decoded exception.
     */
    public void rollback_only ()
        throws NoTransaction
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "rollback_only", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                _self.rollback_only ();
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            return;
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "rollback_only", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            _delegate.releaseReply (this, _input);
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            String _id = _input.read_string ();
            if (_id.equals ("IDL:omg.org/CosTransactions/NoTransaction:1.0")) {
                NoTransaction _app_ex = NoTransactionHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            rollback_only (
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Returns the status of the current transaction; it declares no user exceptions, so any
     * exception reply becomes UNKNOWN.
     */
    public Status get_status ()
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "get_status", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                // The value is returned from inside the try block, and the finally block still
                // calls servant_postinvoke before the caller receives it.
                return _self.get_status ();
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "get_status", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            Status _result;
            // The result is decoded from the reply before releaseReply, because the stream is not
            // read again after release.
            _result = StatusHelper.read (_input);
            _delegate.releaseReply (this, _input);
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            // The id is read and discarded, because no user exception is declared for this
            // operation.
            _input.read_string ();

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            return get_status (
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Returns the transaction name as a string read from the reply; an exception reply of any kind
     * becomes UNKNOWN.
     */
    public String get_transaction_name ()
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "get_transaction_name", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                return _self.get_transaction_name ();
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "get_transaction_name", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            String _result;
            _result = _input.read_string ();
            _delegate.releaseReply (this, _input);
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            _input.read_string ();

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            return get_transaction_name (
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Sets the timeout in seconds, either on the local servant or as a remote request that carries
     * only that value.
     */
    public void set_timeout (int seconds)
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "set_timeout", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                _self.set_timeout (seconds);
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            return;
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "set_timeout", true);
        // The Java int goes out as an unsigned 32-bit value, so the receiver reads negative values
        // as large ones; for example, -1 arrives as 4294967295.
        _output.write_ulong (seconds);
        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            _delegate.releaseReply (this, _input);
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            _input.read_string ();

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            set_timeout (seconds
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Returns the Control of the current transaction; the remote path decodes an object reference
     * from the reply.
     */
    public Control get_control ()
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "get_control", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                return _self.get_control ();
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "get_control", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            Control _result;
            // read_Object yields a generic reference, and ControlHelper.narrow turns it into a
            // typed Control before the reply is released.
            _result = ControlHelper.narrow (_input.read_Object ());
            _delegate.releaseReply (this, _input);
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            _input.read_string ();

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            return get_control (
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Suspends the current transaction and returns its Control, decoded and narrowed in the same
     * way as get_control.
     */
    public Control suspend ()
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "suspend", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                return _self.suspend ();
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "suspend", true);

        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            Control _result;
            _result = ControlHelper.narrow (_input.read_Object ());
            _delegate.releaseReply (this, _input);
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            _input.read_string ();

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            return suspend (
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Resumes the transaction that belongs to the given Control; the reference is sent as an
     * object, and InvalidControl is the only decoded user exception.
     */
    public void resume (Control which)
        throws InvalidControl
    {
      try {
        org.omg.CORBA.portable.Delegate _delegate = _get_delegate ();

        if (_delegate.is_local (this)) {

            org.omg.CORBA.portable.ServantObject _so = _delegate.servant_preinvoke
                (this, "resume", _opsClass != null ? _opsClass : (_opsClass = _loadClass ("org.omg.CosTransactions.CurrentOperations")));

            if (_so != null) {
            try {
                CurrentOperations _self = (CurrentOperations) _so.servant;
                _self.resume (which);
            } finally {
                _delegate.servant_postinvoke (this, _so);
            }
            return;
            }
        }

        org.omg.CORBA.portable.OutputStream _output = _delegate.request (this, "resume", true);
        // The Control is sent as an object reference, so the receiver gets a reference to it and
        // not a copy of its state.
        _output.write_Object (which);
        org.omg.CORBA.portable.InputStream _input;
        try {
            _input = _delegate.invoke (this, _output);
            _delegate.releaseReply (this, _input);
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
            _input = ex.getInputStream ();
            String _id = _input.read_string ();
            if (_id.equals ("IDL:omg.org/CosTransactions/InvalidControl:1.0")) {
                InvalidControl _app_ex = InvalidControlHelper.read (_input);
                _delegate.releaseReply (this, _input);
                throw _app_ex;
            }

            _delegate.releaseReply (this, _input);

            throw new org.omg.CORBA.UNKNOWN ("Unknown exception identifier");
        } catch (org.omg.CORBA.portable.RemarshalException _rm_ex) {
            resume (which
            );
        }
      } catch (Throwable thr__) {
        throw _exHandleRuntime (thr__);
      }
    }

    /**
     * Returns the shared static array itself, not a copy of it.
     */
    public String[] _ids ()
    {
      return _ids;
    }

	        /**
	         * Shared by every operation and every instance, and set the first time a method needs
	         * it for servant_preinvoke.
	         */
	        static Class _opsClass;          // this class' operation interface
	        /**
	         * A missing class is turned into NoClassDefFoundError, an unchecked error, so callers
	         * need no throws clause for it.
	         */
	        static Class _loadClass(String cname) {
	           try { return Class.forName(cname); }
	           catch(ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
	        }
	        /**
	         * T is inferred as RuntimeException at each call site, and the unchecked cast is
	         * erased, so the original Throwable is thrown whatever its type; the declared return
	         * type only lets callers write throw, and no value is ever returned.
	         */
	        private static <T extends Throwable> RuntimeException _exHandleRuntime (Throwable ex) throws T { throw (T) ex; }
}
