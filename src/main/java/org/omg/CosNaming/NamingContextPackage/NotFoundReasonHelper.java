/*
 * Marshals the NotFoundReason enum as a CDR ulong holding its value() number and rebuilds it on
 * read with from_int. The TypeCode is created once at class load from the three label names.
 */
package org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NotFoundReasonHelper
{
	
	static ORB _orb = ORB.init();
	static TypeCode _type;
	public static String _id = "IDL:omg.org/CosNaming/NamingContext/NotFoundReason:1.0";
	public static String id()
	{
		return _id;
	}
	public static void insert(Any any, NotFoundReason val)
	{
		any.type(type());
		write(any.create_output_stream(), val);
	}
	public static NotFoundReason extract(Any any)
	{
		return read(any.create_input_stream());
	}
	static
	{
		// In an enum TypeCode the label order fixes each ordinal: missing_node 0, not_context 1,
		// not_object 2.
		String[] _members =
		{
			"missing_node",
			"not_context",
			"not_object",
		};
		_type = _orb.create_enum_tc(id(), "NotFoundReason", _members);
	}
	public static TypeCode type()
	{
		return _type;
	}
	public static NotFoundReason read(InputStream in)
	{
		return NotFoundReason.from_int(in.read_ulong());
	}
	public static void write(OutputStream out, NotFoundReason s)
	{
		out.write_ulong(s.value());
	}
}
