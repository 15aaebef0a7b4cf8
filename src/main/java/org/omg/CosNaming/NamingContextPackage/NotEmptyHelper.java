/*
 * Marshals the memberless NotEmpty struct: write adds nothing to the stream and read just
 * allocates a new NotEmpty, so moving one through an Any costs only the TypeCode that insert sets.
 * That TypeCode is fixed once during class initialization.
 */
package org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NotEmptyHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosNaming/NamingContext/NotEmpty:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, NotEmpty val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static NotEmpty extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// The following static block overwrites this value.
		_type = _orb.create_recursive_tc(_id);
	}
	static
	{
		StructMember _members[] = 
		{
		};
		_type = _orb.create_struct_tc(id(), "NotEmpty", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static NotEmpty read(InputStream in)
	{
		NotEmpty result = new NotEmpty();
		return result;
	}
	public static void write(OutputStream out, NotEmpty s)
	{
	}
}
