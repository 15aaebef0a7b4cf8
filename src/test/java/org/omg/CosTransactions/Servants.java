/*
 * Supplies the servants that every CosTransactions test calls, both as skeleton subclasses and as
 * POA servants, together with helpers for thread names and propagation contexts. Each keeps its
 * state in plain fields or logs that the tests read back after the remote calls. Several return
 * results built from that state, such as names derived from timeouts or paths. Some also call into
 * objects passed to them, so one request can fan out into calls on other servants, as
 * register_resource does with prepare.
 */
package org.omg.CosTransactions;

import java.util.Vector;

import org.omg.CORBA.ORB;

/**
 * The far-side servants that the tests call through the skeletons and stubs. Their results depend
 * on their input and state, so a request that reached the wrong operation would show.
 */
final class Servants
{
    static String here()
    {
        // Used as exception messages and compared by the tests, so they show whether a servant ran
        // on the calling thread or on an ORB thread.
        return Thread.currentThread().getName();
    }

    static PropagationContext context(ORB orb, int timeout, String tid)
    {
        // Only the tid carries data: format id and bqual length are zero, coordinator and
        // terminator are nil, there are no parents and the Any is empty.
        return new PropagationContext(timeout, new TransIdentity(null, null, new otid_t(0, 0, tid.getBytes())),
                new TransIdentity[0], orb.create_any());
    }

    /**
     * Keeps one transaction, named after the timeout it began with. Its exceptions carry the name of
     * the thread that threw them.
     */
    static class Tx extends _CurrentImplBase
    {
        /**
         * Null means no transaction; a trailing "!" marks it rollback-only, as get_status reads
         * it.
         */
        String name;
        int timeout;
        Control control;

        public void begin() throws SubtransactionsUnavailable
        {
            if (name != null) throw new SubtransactionsUnavailable(here());
            name = "tx" + timeout;
        }

        public void commit(boolean report_heuristics) throws NoTransaction, HeuristicMixed, HeuristicHazard
        {
            // Read before rollback, which clears the name, and the heuristic exceptions come after
            // it, so a commit that throws still leaves no transaction.
            boolean marked = get_status() == Status.StatusMarkedRollback;
            rollback();
            if (report_heuristics && marked) throw new HeuristicMixed(here());
            if (report_heuristics) throw new HeuristicHazard(here());
        }

        public void rollback() throws NoTransaction
        {
            rollback_only();
            name = null;
        }

        public void rollback_only() throws NoTransaction
        {
            if (name == null) throw new NoTransaction(here());
            // Stripping first keeps a single mark: "tx7" and "tx7!" both become "tx7!".
            name = name.replace("!", "") + "!";
        }

        public Status get_status()
        {
            return name == null ? Status.StatusNoTransaction : name.endsWith("!") ? Status.StatusMarkedRollback : Status.StatusActive;
        }

        public String get_transaction_name()
        {
            return name;
        }

        public void set_timeout(int seconds)
        {
            timeout = seconds;
        }

        public Control get_control()
        {
            return control;
        }

        public Control suspend()
        {
            Control suspended = control;
            control = null;
            return suspended;
        }

        public void resume(Control which) throws InvalidControl
        {
            if (which == null) throw new InvalidControl(here());
            control = which;
        }
    }

    /**
     * A transaction named by its path: a subtransaction's name is its parent's with "/1" added.
     */
    static class Coord extends _CoordinatorImplBase
    {
        final String name;
        final Coord parent;
        /**
         * Once set it is never cleared; every registration, subtransaction and context request is
         * refused from then on.
         */
        boolean rollbackOnly;

        Coord(String name, Coord parent)
        {
            this.name = name;
            this.parent = parent;
        }

        public Status get_status()
        {
            return rollbackOnly ? Status.StatusMarkedRollback : Status.StatusActive;
        }

        public Status get_parent_status()
        {
            return parent == null ? Status.StatusNoTransaction : parent.get_status();
        }

        public Status get_top_level_status()
        {
            // Walks the parent objects directly rather than through references, so a parent's mark
            // shows in its children at once.
            return parent == null ? get_status() : parent.get_top_level_status();
        }

        public String get_transaction_name()
        {
            return name;
        }

        public PropagationContext get_txcontext() throws Unavailable
        {
            if (rollbackOnly) throw new Unavailable();
            // The name doubles as the tid and its length as the timeout: "a/1" gives 3.
            return context(_orb(), name.length(), name);
        }

        public boolean is_same_transaction(Coordinator tc)
        {
            return tc.get_transaction_name().equals(name);
        }

        public boolean is_related_transaction(Coordinator tc)
        {
            // Compares the part before the first "/", so "a" and "a/1" are related.
            return tc.get_transaction_name().split("/")[0].equals(name.split("/")[0]);
        }

        public boolean is_ancestor_transaction(Coordinator tc)
        {
            // True when this name continues tc's with a "/": for this "a/1" and tc "a" it is true.
            return name.startsWith(tc.get_transaction_name() + "/");
        }

        public boolean is_descendant_transaction(Coordinator tc)
        {
            return tc.get_transaction_name().startsWith(name + "/");
        }

        public boolean is_top_level_transaction()
        {
            return parent == null;
        }

        public int hash_transaction()
        {
            return name.hashCode();
        }

        public int hash_top_level_tran()
        {
            return parent == null ? hash_transaction() : parent.hash_top_level_tran();
        }

        public RecoveryCoordinator register_resource(Resource r) throws Inactive
        {
            if (rollbackOnly) throw new Inactive();
            try {
                // prepare is called at once, during registration; any vote other than commit gives
                // StatusRolledBack.
                Rec rec = new Rec(r.prepare() == Vote.VoteCommit ? Status.StatusPrepared : Status.StatusRolledBack);
                // Connected to the same ORB as this coordinator, so the returned skeleton can
                // travel back as a reference.
                _orb().connect(rec);
                return rec;
            } catch (HeuristicMixed | HeuristicHazard ex) {
                throw new Inactive();
            }
        }

        public void register_synchronization(Synchronization sync) throws Inactive, SynchronizationUnavailable
        {
            if (rollbackOnly) throw new Inactive();
            if (sync == null) throw new SynchronizationUnavailable();
            // Runs before_completion during registration rather than at completion, so a test sees
            // it in the log right away.
            sync.before_completion();
        }

        public void register_subtran_aware(SubtransactionAwareResource r) throws Inactive, NotSubtransaction
        {
            // Checked before rollbackOnly, so a marked top-level transaction still answers
            // NotSubtransaction.
            if (parent == null) throw new NotSubtransaction();
            if (rollbackOnly) throw new Inactive();
            r.commit_subtransaction(parent);
        }

        public void rollback_only() throws Inactive
        {
            if (rollbackOnly) throw new Inactive();
            rollbackOnly = true;
        }

        public Control create_subtransaction() throws SubtransactionsUnavailable, Inactive
        {
            // Only one level is allowed, and each call names its child with "/1" again, so every
            // subtransaction of "a" is "a/1".
            if (parent != null) throw new SubtransactionsUnavailable();
            if (rollbackOnly) throw new Inactive();
            return Ctl.of(_orb(), new Coord(name + "/1", this));
        }
    }

    static class Ctl extends ControlPOA
    {
        final Coordinator coordinator;

        Ctl(Coordinator coordinator)
        {
            this.coordinator = coordinator;
        }

        /**
         * A Control in the given ORB whose coordinator is the given skeleton servant.
         */
        static Control of(ORB orb, Coord coordinator)
        {
            // The coordinator skeleton is connected before the Ctl is activated, so the Control
            // hands out a served reference.
            orb.connect(coordinator);
            return new Ctl(coordinator)._this(orb);
        }

        public Terminator get_terminator() throws Unavailable
        {
            // Always refuses, so no test can reach a Terminator through a Control.
            throw new Unavailable();
        }

        public Coordinator get_coordinator()
        {
            return coordinator;
        }
    }

    /**
     * Records the calls it gets and votes as it was told.
     */
    static class Res extends SubtransactionAwareResourcePOA
    {
        /**
         * Vector synchronizes each call, since entries are added on the ORB's request threads
         * while the test reads them on its own thread.
         */
        final Vector<String> log = new Vector<>();
        final Vote vote;

        Res(Vote vote)
        {
            this.vote = vote;
        }

        public Vote prepare()
        {
            log.add("prepare");
            return vote;
        }

        public void rollback() { log.add("rollback"); }
        public void commit() { log.add("commit"); }
        public void commit_one_phase() { log.add("commit_one_phase"); }
        public void forget() { log.add("forget"); }
        public void rollback_subtransaction() { log.add("rollback_subtransaction"); }

        public void commit_subtransaction(Coordinator parent)
        {
            // Calls back into the parent coordinator for its name, so the entry shows which
            // transaction was passed.
            log.add("commit_subtransaction to " + parent.get_transaction_name());
        }
    }

    /**
     * Answers replay_completion with the status it was made with, after telling the resource to
     * forget; a nil resource is not prepared.
     */
    static class Rec extends _RecoveryCoordinatorImplBase
    {
        final Status status;

        Rec(Status status)
        {
            this.status = status;
        }

        public Status replay_completion(Resource r) throws NotPrepared
        {
            // A nil resource is refused before forget, so a resource's log grows only for real
            // replays.
            if (r == null) throw new NotPrepared();
            r.forget();
            return status;
        }
    }

    /**
     * Reports heuristics on commit when asked: mixed after a rollback, hazard before.
     */
    static class Term extends _TerminatorImplBase
    {
        final Vector<String> log = new Vector<>();

        public void commit(boolean report_heuristics) throws HeuristicMixed, HeuristicHazard
        {
            log.add("commit " + report_heuristics);
            // The entry is logged first and contains looks at all past entries, so any earlier
            // rollback turns every later reported commit into HeuristicMixed.
            if (report_heuristics && log.contains("rollback")) throw new HeuristicMixed();
            if (report_heuristics) throw new HeuristicHazard();
        }

        public void rollback()
        {
            log.add("rollback");
        }
    }

    /**
     * Makes Controls whose coordinators are named after the request; remembers the calling thread.
     */
    static class Factory extends _TransactionFactoryImplBase
    {
        final ORB orb;
        /**
         * Set by create and recreate; tests compare it with their own thread to tell a remote call
         * from a direct one.
         */
        Thread thread;

        Factory(ORB orb)
        {
            this.orb = orb;
        }

        public Control create(int time_out)
        {
            thread = Thread.currentThread();
            return Ctl.of(orb, new Coord("t" + time_out, null));
        }

        public Control recreate(PropagationContext ctx)
        {
            thread = Thread.currentThread();
            // Named from the tid bytes and the timeout: tid "x" with timeout 5 gives "x@5".
            return Ctl.of(orb, new Coord(new String(ctx.current.otid.tid) + "@" + ctx.timeout, null));
        }
    }

    static class Sync extends SynchronizationPOA
    {
        final Vector<String> log = new Vector<>();
        Thread thread;

        public void before_completion()
        {
            thread = Thread.currentThread();
            log.add("before");
        }

        public void after_completion(Status status)
        {
            thread = Thread.currentThread();
            log.add("after " + status.value());
        }
    }
}
