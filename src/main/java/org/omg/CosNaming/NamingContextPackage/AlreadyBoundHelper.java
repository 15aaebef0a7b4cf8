/*
 * Converts the memberless AlreadyBound struct to and from Any values and CDR streams under one
 * repository id. The struct TypeCode is built once at class load, and read and write move no
 * bytes, so insert only stamps the Any's type and extract just returns a new instance.
 */
package org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class AlreadyBoundHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosNaming/NamingContext/AlreadyBound:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, AlreadyBound val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static AlreadyBound extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// Overwritten by the following static block, which runs next in textual order.
		_type = _orb.create_recursive_tc(_id);
	}
	static
	{
		StructMember _members[] = 
		{
		};
		_type = _orb.create_struct_tc(id(), "AlreadyBound", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static AlreadyBound read(InputStream in)
	{
		AlreadyBound result = new AlreadyBound();
		return result;
	}
	public static void write(OutputStream out, AlreadyBound s)
	{
	}
}
