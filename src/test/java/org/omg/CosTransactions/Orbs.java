package org.omg.CosTransactions;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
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
            POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        } catch (org.omg.CORBA.UserException ex) {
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
        o._invoke(o._request(operation, true));
    }

    public void close()
    {
        client.shutdown(true);
        server.shutdown(true);
    }
}
