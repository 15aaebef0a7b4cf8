/*
 * Runs a one-transaction Current in one ORB and drives it from a second ORB in the same process.
 * The servant is connected to the server ORB and its reference is turned into an IOR string. The
 * client ORB parses that string and narrows it, so every later call goes out as a request rather
 * than as a direct Java call. Each printed status value sits beside the constant it should equal,
 * and a second commit shows the NoTransaction reply.
 */
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.CurrentHelper;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions._CurrentImplBase;

/**
 * Serves a Current built on _CurrentImplBase from one ORB and calls it from another ORB through
 * the _CurrentStub that CurrentHelper.narrow gives.
 */
public class CurrentExample
{
    /**
     * A Current that keeps one transaction at a time.
     */
    static class OneTransactionCurrent extends _CurrentImplBase
    {
        /**
         * Null while no transaction is open; begin and commit test it to refuse a nested begin or
         * a commit with nothing open.
         */
        private String name;
        private int timeout;
        /**
         * Counts begins, so each transaction gets a new name: with a 30 second timeout the first
         * is "tx-1 (timeout 30s)".
         */
        private int count;

        public void begin() throws SubtransactionsUnavailable
        {
            if (name != null)
                throw new SubtransactionsUnavailable();
            // The timeout is read here at begin, so a later set_timeout changes only the next
            // transaction's name.
            name = "tx-" + (++count) + " (timeout " + timeout + "s)";
        }

        public void commit(boolean report_heuristics) throws NoTransaction
        {
            if (name == null)
                throw new NoTransaction();
            name = null;
        }

        public Status get_status()
        {
            return name == null ? Status.StatusNoTransaction : Status.StatusActive;
        }

        public String get_transaction_name()
        {
            return name == null ? "" : name;
        }

        public void set_timeout(int seconds)
        {
            timeout = seconds;
        }
    }

    public static void main(String[] args) throws Exception
    {
        Properties props = new Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        ORB serverOrb = ORB.init(new String[0], props);
        ORB clientOrb = ORB.init(new String[0], props);

        OneTransactionCurrent servant = new OneTransactionCurrent();
        serverOrb.connect(servant);
        // Stringifying the reference and parsing it in the client ORB gives the client its own
        // stub instead of the servant object.
        String ior = serverOrb.object_to_string(servant);

        Current current = CurrentHelper.narrow(clientOrb.string_to_object(ior));
        System.out.println("stub: " + current.getClass().getName());
        current.set_timeout(30);
        current.begin();
        System.out.println("status after begin: " + current.get_status().value() + " (StatusActive is " + Status._StatusActive + ")");
        System.out.println("transaction name: " + current.get_transaction_name());
        current.commit(true);
        System.out.println("status after commit: " + current.get_status().value() + " (StatusNoTransaction is " + Status._StatusNoTransaction + ")");
        try
        {
            // The first commit cleared the name, so this one takes the throw branch and the reply
            // comes back as NoTransaction.
            current.commit(true);
            System.out.println("second commit: no exception");
        }
        catch (NoTransaction e)
        {
            System.out.println("second commit: " + e.getClass().getName());
        }

        // Passing true makes each shutdown wait until its pending requests complete.
        clientOrb.shutdown(true);
        serverOrb.shutdown(true);
    }
}
