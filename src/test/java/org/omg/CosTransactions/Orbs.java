/*
 * Gives each test a pair of ORBs in one process, so a reference made in the server ORB and parsed
 * in the client ORB yields a stub that sends real requests. It also offers raw request helpers
 * that bypass the stubs, so tests can check an exception reply down to its last byte. Closing it
 * shuts both ORBs down.
 */
package org.omg.CosTransactions;

import java.util.Properties;
import java.util.function.Consumer;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * A server ORB that holds the servants and a client ORB that calls them, both on loopback.
 */
public final class Orbs implements AutoCloseable
{
    final ORB server = start(), client = start();

    public static ORB start()
    {
        Properties props = new Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        try {
            // Activating the root POA's manager is what lets servants activated through _this take
            // requests.
            POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        } catch (org.omg.CORBA.UserException ex) {
            // Both calls declare user exceptions; they become unchecked so start can be used in
            // field initializers like the one above.
            throw new IllegalStateException(ex);
        }
        return orb;
    }

    /**
     * Connects a skeleton servant to the server ORB and gives its reference as the client reads the IOR.
     */
    org.omg.CORBA.Object remote(ObjectImpl servant)
    {
        server.connect(servant);
        return client.string_to_object(server.object_to_string(servant));
    }

    /**
     * Activates a POA servant in the server ORB and gives its reference as the client reads the IOR.
     */
    org.omg.CORBA.Object remote(Servant servant)
    {
        return client.string_to_object(server.object_to_string(servant._this_object(server)));
    }

    /**
     * Sends a request for the given operation with no arguments and waits for the reply.
     */
    static void call(org.omg.CORBA.Object target, String operation) throws Exception
    {
        ObjectImpl o = (ObjectImpl) target;
        // With no arguments written, any operation name reaches the skeleton as given, and
        // whatever exception it answers with is thrown from _invoke.
        o._invoke(o._request(operation, true));
    }

    /**
     * Sends a request with the given arguments and gives the stream of the exception reply, positioned at its id.
     */
    static InputStream exceptionReply(org.omg.CORBA.Object target, String operation, Consumer<OutputStream> args) throws Exception
    {
        ObjectImpl o = (ObjectImpl) target;
        OutputStream out = o._request(operation, true);
        args.accept(out);
        try {
            o._invoke(out);
        } catch (ApplicationException ex) {
            return ex.getInputStream();
        }
        // Reached only when the call returned normally, meaning the servant did not refuse.
        throw new AssertionError(operation + " gave no exception reply");
    }

    /**
     * Whether a reply has been read to its end; the GIOP message size leaves out the 12-byte header.
     */
    static boolean readToEnd(InputStream reply)
    {
        org.jacorb.orb.giop.MessageInputStream m = (org.jacorb.orb.giop.MessageInputStream) reply;
        // True only when the helper read every byte of the body, so any data left after the
        // exception id makes it false.
        return m.get_pos() == m.msg_size + 12;
    }

    public void close()
    {
        // Passing true makes each shutdown wait until its pending requests complete.
        client.shutdown(true);
        server.shutdown(true);
    }
}
