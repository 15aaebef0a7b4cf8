/*
 * Encodes the NotFound struct, a reason code plus the part of a name left unresolved, for CDR
 * streams and Any values. read and write keep the member order of the TypeCode built at class
 * load: the reason enum, then a ulong count and that many NameComponent encodings.
 */
package org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHelper;

public class NotFoundHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosNaming/NamingContext/NotFound:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, NotFound val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static NotFound extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// Superseded by the struct TypeCode assigned in the next static block.
		_type = _orb.create_recursive_tc(_id);
	}
	static
	{
		StructMember _members[] = new StructMember[2];
		_members[0] = new StructMember();
		_members[0].name = "why";
		_members[0].type= NotFoundReasonHelper.type();
		
		_members[1] = new StructMember();
		_members[1].name = "rest_of_name";
		_members[1].type= org.omg.CosNaming.NameHelper.type();
		
		_type = _orb.create_struct_tc(id(), "NotFound", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static NotFound read(InputStream in)
	{
		NotFound result = new NotFound();
		result.why = NotFoundReasonHelper.read(in);
		int size = in.read_ulong();
		// A zero count yields an empty array, never null.
		result.rest_of_name = new NameComponent[size];
		for(int i=0; i<size; i++)
		result.rest_of_name[i] = NameComponentHelper.read(in);
		return result;
	}
	public static void write(OutputStream out, NotFound s)
	{
		NotFoundReasonHelper.write(out,s.why);
		// rest_of_name must be non-null; its length goes out as the sequence count.
		int size = s.rest_of_name.length;
		out.write_ulong(size);
		for(int i=0; i<size; i++)
		NameComponentHelper.write(out,s.rest_of_name[i]);
	}
}
