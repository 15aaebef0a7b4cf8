/*
 * Marshals the CannotProceed struct, a naming-context reference plus the unresolved rest of a
 * name, to and from CDR streams and Any values. The TypeCode built at class load lists the two
 * members in the order read and write use on the wire: the reference first, then a ulong count
 * followed by that many NameComponent encodings.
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
import org.omg.CosNaming.NamingContextHelper;

public class CannotProceedHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosNaming/NamingContext/CannotProceed:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, CannotProceed val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static CannotProceed extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// Overwritten by the struct TypeCode in the next static block, which runs after this one.
		_type = _orb.create_recursive_tc(_id);
	}
	static
	{
		StructMember _members[] = new StructMember[2];
		_members[0] = new StructMember();
		_members[0].name = "cxt";
		_members[0].type= NamingContextHelper.type();
		
		_members[1] = new StructMember();
		_members[1].name = "rest_of_name";
		_members[1].type= org.omg.CosNaming.NameHelper.type();
		
		_type = _orb.create_struct_tc(id(), "CannotProceed", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static CannotProceed read(InputStream in)
	{
		CannotProceed result = new CannotProceed();
		result.cxt = NamingContextHelper.narrow(in.read_Object());
		// read_ulong yields a Java int, so a count of 2^31 or more arrives negative and the array
		// allocation throws NegativeArraySizeException.
		int size = in.read_ulong();
		result.rest_of_name = new NameComponent[size];
		for(int i=0; i<size; i++)
		result.rest_of_name[i] = NameComponentHelper.read(in);
		return result;
	}
	public static void write(OutputStream out, CannotProceed s)
	{
		out.write_Object(s.cxt);
		// A null rest_of_name throws NullPointerException here, and an empty array writes just the
		// count 0.
		int size = s.rest_of_name.length;
		out.write_ulong(size);
		for(int i=0; i<size; i++)
		NameComponentHelper.write(out,s.rest_of_name[i]);
	}
}
