/*
 * Supplies the TypeCode, repository id and CDR marshalling for InvalidName, a struct with no
 * members. write emits no bytes and read returns a fresh instance without touching the stream, so
 * an Any filled by insert carries only its type.
 */
package org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class InvalidNameHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosNaming/NamingContext/InvalidName:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, InvalidName val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static InvalidName extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// Replaced at once by the next static block's struct TypeCode.
		_type = _orb.create_recursive_tc(_id);
	}
	static
	{
		StructMember _members[] = 
		{
		};
		_type = _orb.create_struct_tc(id(), "InvalidName", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static InvalidName read(InputStream in)
	{
		InvalidName result = new InvalidName();
		return result;
	}
	public static void write(OutputStream out, InvalidName s)
	{
	}
}
