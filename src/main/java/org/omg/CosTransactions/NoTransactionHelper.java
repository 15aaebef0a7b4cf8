/*
 * Gives the memberless NoTransaction struct its repository id, TypeCode and stream helpers; read
 * consumes no input and write produces none, so insert and extract reduce to setting the Any's
 * type and creating a new instance.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NoTransactionHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosTransactions/NoTransaction:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, NoTransaction val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static NoTransaction extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// Static blocks run in source order, so the struct TypeCode assigned next replaces this
		// one.
		_type = _orb.create_recursive_tc(_id);
	}
	static
	{
		StructMember _members[] = 
		{
		};
		_type = _orb.create_struct_tc(id(), "NoTransaction", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static NoTransaction read(InputStream in)
	{
		NoTransaction result = new NoTransaction();
		return result;
	}
	public static void write(OutputStream out, NoTransaction s)
	{
	}
}
