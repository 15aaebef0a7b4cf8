/*
 * Checks that the naming-context exceptions, the NotFoundReason enum and the transaction service's
 * NoTransaction survive every path their helpers offer: into and out of an Any, through a
 * marshalled Any, and written straight to a stream. One ORB, started by the transaction tests'
 * Orbs.start, serves both tests and is shut down once after them. Each case goes through the
 * generic travels method, which takes the helper's methods as lambdas. It also takes a show
 * function, because values are compared by the text show makes of them rather than by equals.
 */
package org.omg.CosNaming.NamingContextPackage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.NoTransactionHelper;

class ExceptionValuesTest
{
    /**
     * Shared by every test in the class and never closed between them; the AfterAll method is its
     * only shutdown.
     */
    static final ORB orb = org.omg.CosTransactions.Orbs.start();
    /**
     * Two components, one with an empty kind, so a marshalled empty string is checked too; show
     * renders them as "[a.ctx, b.]".
     */
    static final NameComponent[] name = { new NameComponent("a", "ctx"), new NameComponent("b", "") };

    @AfterAll
    static void shutdown()
    {
        orb.shutdown(true);
    }

    /**
     * Inserts the value into an Any and extracts it; marshals that Any and extracts the one read
     * back; writes the value between two others and reads it; each result must show as the value does.
     */
    static <T> void travels(T value, BiConsumer<Any, T> insert, Function<Any, T> extract,
            BiConsumer<OutputStream, T> write, Function<InputStream, T> read, Function<T, String> show,
            TypeCode type, String id, String expectedId) throws Exception
    {
        // The id comes from the helper and must match both the expected repository id and the id
        // inside the helper's TypeCode.
        assertEquals(expectedId, id);
        assertEquals(expectedId, type.id());
        Any any = orb.create_any();
        insert.accept(any, value);
        // The Any must carry the helper's TypeCode, not only a value that happens to read back.
        assertTrue(type.equal(any.type()));
        assertEquals(show.apply(value), show.apply(extract.apply(any)));

        OutputStream out = orb.create_output_stream();
        out.write_any(any);
        write.accept(out, value);
        // A sentinel after the value: reading it back as "next" proves that read consumed exactly
        // the bytes write produced.
        out.write_string("next");
        InputStream in = out.create_input_stream();
        // Reads follow the write order: the Any first, then the bare value, then the sentinel.
        assertEquals(show.apply(value), show.apply(extract.apply(in.read_any())));
        assertEquals(show.apply(value), show.apply(read.apply(in)));
        assertEquals("next", in.read_string());
    }

    static String show(NameComponent[] name)
    {
        return Arrays.toString(Arrays.stream(name).map(c -> c.id + "." + c.kind).toArray());
    }

    @Test
    void namingContextExceptionsTravelAsValues() throws Exception
    {
        String prefix = "IDL:omg.org/CosNaming/NamingContext/";
        travels(new AlreadyBound(), AlreadyBoundHelper::insert, AlreadyBoundHelper::extract, AlreadyBoundHelper::write,
                AlreadyBoundHelper::read, v -> v.getClass().getName(), AlreadyBoundHelper.type(), AlreadyBoundHelper.id(), prefix + "AlreadyBound:1.0");
        // cxt is nil here, so show begins with "null" and the value read back must also hold a nil
        // context.
        travels(new CannotProceed(null, name), CannotProceedHelper::insert, CannotProceedHelper::extract, CannotProceedHelper::write,
                CannotProceedHelper::read, v -> v.cxt + show(v.rest_of_name), CannotProceedHelper.type(), CannotProceedHelper.id(), prefix + "CannotProceed:1.0");
        travels(new InvalidName(), InvalidNameHelper::insert, InvalidNameHelper::extract, InvalidNameHelper::write,
                InvalidNameHelper::read, v -> v.getClass().getName(), InvalidNameHelper.type(), InvalidNameHelper.id(), prefix + "InvalidName:1.0");
        travels(new NotEmpty(), NotEmptyHelper::insert, NotEmptyHelper::extract, NotEmptyHelper::write,
                NotEmptyHelper::read, v -> v.getClass().getName(), NotEmptyHelper.type(), NotEmptyHelper.id(), prefix + "NotEmpty:1.0");
        travels(new NotFound(NotFoundReason.not_context, name), NotFoundHelper::insert, NotFoundHelper::extract, NotFoundHelper::write,
                NotFoundHelper::read, v -> v.why.value() + show(v.rest_of_name), NotFoundHelper.type(), NotFoundHelper.id(), prefix + "NotFound:1.0");
        travels(NotFoundReason.not_object, NotFoundReasonHelper::insert, NotFoundReasonHelper::extract, NotFoundReasonHelper::write,
                NotFoundReasonHelper::read, v -> "" + v.value(), NotFoundReasonHelper.type(), NotFoundReasonHelper.id(), prefix + "NotFoundReason:1.0");
    }

    @Test
    void noTransactionTravelsAsAValue() throws Exception
    {
        travels(new NoTransaction(), NoTransactionHelper::insert, NoTransactionHelper::extract, NoTransactionHelper::write,
                NoTransactionHelper::read, v -> v.getClass().getName(), NoTransactionHelper.type(), NoTransactionHelper.id(),
                "IDL:omg.org/CosTransactions/NoTransaction:1.0");
    }
}
