/*
 * Server-side skeleton for the Coordinator interface: the ORB hands _invoke an operation name and
 * argument stream, _getMethodSwitchKey turns the name into a case number, and the chosen case
 * reads arguments, calls _cont and writes a normal or exception reply. _cont is the one piece of
 * shared state; it is this object by default, so a subclass overrides the operation methods, or a
 * separate CoordinatorOperations delegate is passed in or set with _setContinuation and each
 * method forwards to it. Caught transaction exceptions become exception replies; anything else
 * thrown by the delegate leaves _invoke.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public class _CoordinatorImplBase extends ObjectImpl implements Coordinator, InvokeHandler
{
	
	/**
	 * Target of every dispatched call; equal to this when no delegate was given.
	 */
	CoordinatorOperations _cont;
	
	public _CoordinatorImplBase()
	{
		// Self-reference makes _invoke call this class's own methods, so a subclass must override
		// them or they throw NO_IMPLEMENT.
		_cont = this;
	}
	public _CoordinatorImplBase(CoordinatorOperations _cont_)
	{
		// Delegate form: each operation method forwards to this object.
		_cont = _cont_;
	}
	/**
	 * Picks a case number from a few characters of the operation name instead of comparing whole
	 * strings, returning -1 when those characters match no branch. Examples: get_top_level_status
	 * has 't' at index 4 and 'o' at 5, giving 2; hash_transaction has 'r' at index 6, giving 10;
	 * register_subtran_aware has 'e' at 1, 's' at 9 and 'u' at 10, giving 14.
	 */
	protected int _getMethodSwitchKey(String op)
	{
		// charAt throws StringIndexOutOfBoundsException on an empty name, and likewise further
		// down when a name is shorter than the index tested.
		switch(op.charAt(0))
		{
		// create_subtransaction is the only operation starting with 'c'.
		case 'c':
			return 16;
		case 'g':
			// Index 4 follows the 'get_' prefix: s for get_status, p for get_parent_status, t for
			// the three names starting 'get_t'.
			switch(op.charAt(4))
			{
			case 's':
				return 0;
			case 'p':
				return 1;
			case 't':
				// Index 5 separates get_top_level_status (o), get_transaction_name (r) and
				// get_txcontext (x).
				switch(op.charAt(5))
				{
				case 'o':
					return 2;
				case 'r':
					return 3;
				case 'x':
					return 4;
				default:
					return -1;
				}
			default:
				return -1;
			}
		case 'h':
			// Index 6 follows 'hash_t': 'r' in hash_transaction, 'o' in hash_top_level_tran.
			switch(op.charAt(6))
			{
			case 'o':
				return 11;
			case 'r':
				return 10;
			default:
				return -1;
			}
		case 'i':
			// Index 3 follows 'is_': s, r, a, d and t pick same, related, ancestor, descendant and
			// top-level.
			switch(op.charAt(3))
			{
			case 'a':
				return 7;
			case 'd':
				return 8;
			case 'r':
				return 6;
			case 's':
				return 5;
			case 't':
				return 9;
			default:
				return -1;
			}
		case 'r':
			// rollback_only has 'o' at index 1; the three 'register_' names differ from index 9
			// on, and the two with 's' there are split by index 10.
			switch(op.charAt(1))
			{
			case 'o':
				return 15;
			case 'e':
				switch(op.charAt(9))
				{
				case 'r':
					return 12;
				case 's':
					switch(op.charAt(10))
					{
					case 'u':
						return 14;
					case 'y':
						return 13;
					default:
						return -1;
					}
				default:
					return -1;
				}
			default:
				return -1;
			}
		default:
		return -1;
		}
	}
	/**
	 * Each case follows one pattern: unmarshal arguments in declaration order, call _cont, then
	 * createReply and write the result; a caught user exception instead gets createExceptionReply
	 * and its helper. Replies for void operations carry no body.
	 */
	public OutputStream _invoke(String op, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler)
	{
		switch(_getMethodSwitchKey(op))
		{
			case 0:
			{
				Status _res = _cont.get_status();
				OutputStream _out = handler.createReply();
				StatusHelper.write(_out, _res);
				return _out;
			}
			
			case 1:
			{
				Status _res = _cont.get_parent_status();
				OutputStream _out = handler.createReply();
				StatusHelper.write(_out, _res);
				return _out;
			}
			
			case 2:
			{
				Status _res = _cont.get_top_level_status();
				OutputStream _out = handler.createReply();
				StatusHelper.write(_out, _res);
				return _out;
			}
			
			case 3:
			{
				String _res = _cont.get_transaction_name();
				OutputStream _out = handler.createReply();
				_out.write_string(_res);
				return _out;
			}
			
			case 4:
			{
				try
				{
					PropagationContext _res = _cont.get_txcontext();
					OutputStream _out = handler.createReply();
					PropagationContextHelper.write(_out, _res);
					return _out;
				}
				catch(Unavailable ex)
				{
					OutputStream _out = handler.createExceptionReply();
					// The helper writes the repository id before the exception body. The receiver
					// reads the id first to pick the helper that decodes the rest.
					UnavailableHelper.write(_out, ex);
					return _out;
				}
			}
			case 5:
			{
				org.omg.CosTransactions.Coordinator _arg0;
				// The incoming reference is narrowed to Coordinator before the call; the same
				// read-then-narrow step serves cases 6 to 8 and the resource and synchronization
				// registrations.
				_arg0 = CoordinatorHelper.narrow(_in.read_Object());
				boolean _res = _cont.is_same_transaction(_arg0);
				OutputStream _out = handler.createReply();
				_out.write_boolean(_res);
				return _out;
			}
			
			case 6:
			{
				org.omg.CosTransactions.Coordinator _arg0;
				_arg0 = CoordinatorHelper.narrow(_in.read_Object());
				boolean _res = _cont.is_related_transaction(_arg0);
				OutputStream _out = handler.createReply();
				_out.write_boolean(_res);
				return _out;
			}
			
			case 7:
			{
				org.omg.CosTransactions.Coordinator _arg0;
				_arg0 = CoordinatorHelper.narrow(_in.read_Object());
				boolean _res = _cont.is_ancestor_transaction(_arg0);
				OutputStream _out = handler.createReply();
				_out.write_boolean(_res);
				return _out;
			}
			
			case 8:
			{
				org.omg.CosTransactions.Coordinator _arg0;
				_arg0 = CoordinatorHelper.narrow(_in.read_Object());
				boolean _res = _cont.is_descendant_transaction(_arg0);
				OutputStream _out = handler.createReply();
				_out.write_boolean(_res);
				return _out;
			}
			
			case 9:
			{
				boolean _res = _cont.is_top_level_transaction();
				OutputStream _out = handler.createReply();
				_out.write_boolean(_res);
				return _out;
			}
			
			case 10:
			{
				int _res = _cont.hash_transaction();
				OutputStream _out = handler.createReply();
				// The int hash is sent as a CDR ulong, so its 32 bits go out unchanged and a
				// negative Java value reads as a large unsigned one on the other side.
				_out.write_ulong(_res);
				return _out;
			}
			
			case 11:
			{
				int _res = _cont.hash_top_level_tran();
				OutputStream _out = handler.createReply();
				_out.write_ulong(_res);
				return _out;
			}
			
			case 12:
			{
				try
				{
					org.omg.CosTransactions.Resource _arg0;
					_arg0 = ResourceHelper.narrow(_in.read_Object());
					RecoveryCoordinator _res = _cont.register_resource(_arg0);
					OutputStream _out = handler.createReply();
					// The returned RecoveryCoordinator travels as an object reference.
					_out.write_Object(_res);
					return _out;
				}
				catch(Inactive ex)
				{
					OutputStream _out = handler.createExceptionReply();
					InactiveHelper.write(_out, ex);
					return _out;
				}
			}
			case 13:
			{
				try
				{
					org.omg.CosTransactions.Synchronization _arg0;
					_arg0 = SynchronizationHelper.narrow(_in.read_Object());
					_cont.register_synchronization(_arg0);
					OutputStream _out = handler.createReply();
					return _out;
				}
				catch(Inactive ex)
				{
					OutputStream _out = handler.createExceptionReply();
					InactiveHelper.write(_out, ex);
					return _out;
				}
				
				catch(SynchronizationUnavailable ex)
				{
					OutputStream _out = handler.createExceptionReply();
					SynchronizationUnavailableHelper.write(_out, ex);
					return _out;
				}
				
			}
			
			case 14:
			{
				try
				{
					org.omg.CosTransactions.SubtransactionAwareResource _arg0;
					_arg0 = SubtransactionAwareResourceHelper.narrow(_in.read_Object());
					_cont.register_subtran_aware(_arg0);
					OutputStream _out = handler.createReply();
					return _out;
				}
				catch(Inactive ex)
				{
					OutputStream _out = handler.createExceptionReply();
					InactiveHelper.write(_out, ex);
					return _out;
				}
				
				catch(NotSubtransaction ex)
				{
					OutputStream _out = handler.createExceptionReply();
					NotSubtransactionHelper.write(_out, ex);
					return _out;
				}
				
			}
			
			case 15:
			{
				try
				{
					_cont.rollback_only();
					OutputStream _out = handler.createReply();
					return _out;
				}
				catch(Inactive ex)
				{
					OutputStream _out = handler.createExceptionReply();
					InactiveHelper.write(_out, ex);
					return _out;
				}
				
			}
			
			case 16:
			{
				try
				{
					Control _res = _cont.create_subtransaction();
					OutputStream _out = handler.createReply();
					_out.write_Object(_res);
					return _out;
				}
				catch(SubtransactionsUnavailable ex)
				{
					OutputStream _out = handler.createExceptionReply();
					SubtransactionsUnavailableHelper.write(_out, ex);
					return _out;
				}
				
				catch(Inactive ex)
				{
					OutputStream _out = handler.createExceptionReply();
					InactiveHelper.write(_out, ex);
					return _out;
				}
				
			}
			

			// A -1 from _getMethodSwitchKey, meaning an unrecognized name, is reported to the
			// caller as BAD_OPERATION.
			default:
				throw new BAD_OPERATION();
		}
	}
	public Status get_status()
	{
        // Guard against _cont being this: without it the call below would invoke this same method
        // again and recurse until the stack overflows; the same check opens every operation method
        // below.
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method get_status not implemented by servant.");
		return _cont.get_status();
	}
	public Status get_parent_status()
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method get_parent_status not implemented by servant.");
		return _cont.get_parent_status();
	}
	public Status get_top_level_status()
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method get_top_level_status not implemented by servant.");
		return _cont.get_top_level_status();
	}
	public boolean is_same_transaction(Coordinator tc)
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method is_same_transaction not implemented by servant.");
		return _cont.is_same_transaction(tc);
	}
	public boolean is_related_transaction(Coordinator tc)
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method is_related_transaction not implemented by servant.");
		return _cont.is_related_transaction(tc);
	}
	public boolean is_ancestor_transaction(Coordinator tc)
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method is_ancestor_transaction not implemented by servant.");
		return _cont.is_ancestor_transaction(tc);
	}
	public boolean is_descendant_transaction(Coordinator tc)
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method is_descendant_transaction not implemented by servant.");
		return _cont.is_descendant_transaction(tc);
	}
	public boolean is_top_level_transaction()
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method is_top_level_transaction not implemented by servant.");
		return _cont.is_top_level_transaction();
	}
	public int hash_transaction()
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method hash_transaction not implemented by servant.");
		return _cont.hash_transaction();
	}
	public int hash_top_level_tran()
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method hash_top_level_tran not implemented by servant.");
		return _cont.hash_top_level_tran();
	}
	public RecoveryCoordinator register_resource(Resource r) throws Inactive
	{
        // Inactive thrown by the delegate passes through to _invoke, which turns it into an
        // exception reply.
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method register_resource not implemented by servant.");
		return _cont.register_resource(r);
	}
	public void register_synchronization(Synchronization sync) throws Inactive, SynchronizationUnavailable
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method register_synchronization not implemented by servant.");
		_cont.register_synchronization(sync);
	}
	public void register_subtran_aware(SubtransactionAwareResource r) throws Inactive, NotSubtransaction
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method register_subtran_aware not implemented by servant.");
		_cont.register_subtran_aware(r);
	}
	public void rollback_only() throws Inactive
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method rollback_only not implemented by servant.");
		_cont.rollback_only();
	}
	public String get_transaction_name()
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method get_transaction_name not implemented by servant.");
		return _cont.get_transaction_name();
	}
	public Control create_subtransaction() throws SubtransactionsUnavailable, Inactive
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method create_subtransaction not implemented by servant.");
		return _cont.create_subtransaction();
	}
	public PropagationContext get_txcontext() throws Unavailable
	{
        if(_cont == this)
            throw new org.omg.CORBA.NO_IMPLEMENT("Method get_txcontext not implemented by servant.");
		return _cont.get_txcontext();
	}
	
	/**
	 * Repository ids this servant supports, here just the Coordinator id.
	 */
	private static String _ids[] = 
	{
		CoordinatorHelper.id(),
	};
	
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids()
	{
		return _ids;
	}
	public void _setContinuation(Object _obj)
	{
		// The cast throws ClassCastException for an object that does not implement
		// CoordinatorOperations; after this call every dispatched operation goes to the new
		// delegate.
		_cont = (CoordinatorOperations) _obj;
	}
}
