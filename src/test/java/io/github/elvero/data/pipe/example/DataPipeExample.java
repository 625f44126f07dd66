package io.github.elvero.data.pipe.example;

import io.github.elvero.data.pipe.api.DataPipeConfiguration;
import io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration;
import io.github.elvero.data.pipe.api.filter.Filter;
import io.github.elvero.data.pipe.api.session.PipeSessionConfiguration;
import io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration;
import io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration;
import io.github.elvero.data.pipe.api.session.QPipeSessionGroupConfiguration;
import io.github.elvero.data.pipe.api.sink.AbstractSourceConfiguration;
import io.github.elvero.data.pipe.api.sink.Sink;
import io.github.elvero.data.pipe.api.source.AbstractSinkConfiguration;
import io.github.elvero.data.pipe.api.source.FiniteSourceIterator;
import io.github.elvero.data.pipe.api.source.Source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterators;

import javax.jdo.JDOHelper;
import javax.jdo.JDOQLTypedQuery;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Transaction;

import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;
import org.datanucleus.api.jdo.query.StringExpressionImpl;

/**
 * Example caller of the library: describes a pipe session, stores it, finds it again with typesafe
 * queries and runs one of its pipes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DataPipeExample {
    /**
     * Name of the persistence manager factory in {@code META-INF/jdoconfig.xml}.
     */
    public static final String PERSISTENCE_MANAGER_FACTORY = "data-pipe";

    /**
     * Words that every pipe of the example reads.
     */
    public static final List<String> WORDS = List.of("Data", "flows", "through", "pipes", "and", "FILTERS", "into",
            "sinks");

    /**
     * Example.
     */
    private DataPipeExample() {
    }

    /**
     * Configuration of a {@link WordSource}: the words it reads.
     */
    public static class WordSourceConfiguration extends AbstractSourceConfiguration {
        /**
         * Words to read.
         */
        protected final ArrayList<String> words;

        /**
         * Constructor.
         *
         * @param words -- words to read.
         */
        public WordSourceConfiguration(final List<String> words) {
            super(WordSource.class);
            this.words = new ArrayList<>(words);
        }
    }

    /**
     * Source of words, which its supplier ends with {@link java.util.NoSuchElementException}.
     */
    public static class WordSource implements Source<String, WordSourceConfiguration> {
        /**
         * Words still to read.
         */
        protected Iterator<String> words;

        /**
         * Number of words to read.
         */
        protected int size;

        @Override
        public void configure(final WordSourceConfiguration sourceConfiguration) {
            words = sourceConfiguration.words.iterator();
            size = sourceConfiguration.words.size();
        }

        @Override
        public Iterator<String> iterator() {
            return Spliterators.iterator(new FiniteSourceIterator<>(size, words::next));
        }

        @Override
        public void close() {
            words = null;
        }
    }

    /**
     * Configuration of a {@link PatternFilter}: the pattern a record must match.
     */
    public static class PatternFilterConfiguration extends AbstractFilterConfiguration {
        /**
         * Regular expression.
         */
        protected final String pattern;

        /**
         * Constructor.
         *
         * @param pattern -- regular expression.
         */
        public PatternFilterConfiguration(final String pattern) {
            super(PatternFilter.class);
            this.pattern = pattern;
        }
    }

    /**
     * Lets through the records that match a pattern.
     */
    public static class PatternFilter implements Filter<String, PatternFilterConfiguration> {
        /**
         * Regular expression.
         */
        protected String pattern;

        @Override
        public void configure(final PatternFilterConfiguration configuration) {
            pattern = configuration.pattern;
        }

        @Override
        public boolean test(final String record) {
            return record.matches(pattern);
        }
    }

    /**
     * Configuration of a {@link ListSink}.
     */
    public static class ListSinkConfiguration extends AbstractSinkConfiguration {
        /**
         * Constructor.
         */
        public ListSinkConfiguration() {
            super(ListSink.class);
        }
    }

    /**
     * Keeps the records that reach it, in order.
     */
    public static class ListSink implements Sink<String, ListSinkConfiguration> {
        /**
         * Records that reached the sink.
         */
        protected final List<String> records = new ArrayList<>();

        @Override
        public void configure(final ListSinkConfiguration sinkConfiguration) {
            records.clear();
        }

        @Override
        public void accept(final String record) {
            records.add(record);
        }

        @Override
        public void close() {
        }

        /**
         * Records that reached the sink.
         *
         * @return -- records that reached the sink.
         */
        public List<String> getRecords() {
            return records;
        }
    }

    /**
     * Pipe reading {@link #WORDS} through filters of the given patterns.
     *
     * @param name     -- name.
     * @param patterns -- patterns of the filters, in order.
     * @return -- pipe configuration.
     */
    public static DataPipeConfiguration pipe(final String name, final String... patterns) {
        final List<AbstractFilterConfiguration> filterConfigurations = new ArrayList<>();
        for (final String pattern : patterns) {
            filterConfigurations.add(new PatternFilterConfiguration(pattern));
        }
        return new DataPipeConfiguration<>(name, new WordSourceConfiguration(WORDS), filterConfigurations,
                new ListSinkConfiguration());
    }

    /**
     * Session of two groups and three pipes.
     *
     * @param name -- name of the session.
     * @return -- session configuration.
     */
    public static PipeSessionConfiguration session(final String name) {
        final PipeSessionGroupConfiguration cleaning = new PipeSessionGroupConfiguration("cleaning",
                new ArrayList<>(List.of(pipe("lower-case-words", "[a-z]+"), pipe("long-words", "[a-z]+", ".{5,}"))));
        final PipeSessionGroupConfiguration reporting = new PipeSessionGroupConfiguration("reporting",
                "Every word as it is read", new ArrayList<>(List.of(pipe("all-words"))));
        return new PipeSessionConfiguration(name, "Words read at night", List.of(cleaning, reporting));
    }

    /**
     * Stores a session.
     *
     * @param factory -- persistence manager factory.
     * @param session -- session configuration.
     * @return -- identity of the stored session.
     */
    public static Object store(final PersistenceManagerFactory factory, final PipeSessionConfiguration session) {
        try (PersistenceManager persistenceManager = factory.getPersistenceManager()) {
            final Transaction transaction = persistenceManager.currentTransaction();
            transaction.begin();
            persistenceManager.makePersistent(session);
            transaction.commit();
            return persistenceManager.getObjectId(session);
        }
    }

    /**
     * Sessions that hold a group of the given name.
     *
     * @param persistenceManager -- persistence manager.
     * @param groupName          -- name of the group.
     * @return -- sessions found.
     */
    public static List<PipeSessionConfiguration> findSessions(final PersistenceManager persistenceManager,
                                                              final String groupName) {
        final JDOQLTypedQuery<PipeSessionConfiguration> query =
                persistenceManager.newJDOQLTypedQuery(PipeSessionConfiguration.class);
        final QPipeSessionConfiguration session = QPipeSessionConfiguration.candidate();
        final QPipeSessionGroupConfiguration group = QPipeSessionGroupConfiguration.variable("group");
        return query.filter(session.groups.contains(group)
                        .and(new StringExpressionImpl(group, "name").eq(query.stringParameter("groupName"))))
                .setParameter("groupName", groupName)
                .executeList();
    }

    /**
     * Groups that hold a pipe of the given name.
     *
     * @param persistenceManager -- persistence manager.
     * @param pipeName           -- name of the pipe.
     * @return -- groups found.
     */
    public static List<PipeSessionGroupConfiguration> findGroups(final PersistenceManager persistenceManager,
                                                                 final String pipeName) {
        final JDOQLTypedQuery<PipeSessionGroupConfiguration> query =
                persistenceManager.newJDOQLTypedQuery(PipeSessionGroupConfiguration.class);
        final QPipeSessionGroupConfiguration group = QPipeSessionGroupConfiguration.candidate();
        final PersistableExpressionImpl pipe =
                new PersistableExpressionImpl(DataPipeConfiguration.class, "pipe", ExpressionType.VARIABLE);
        return query.filter(group.dataPipeConfigurations.contains(pipe)
                        .and(new StringExpressionImpl(pipe, "name").eq(query.stringParameter("pipeName"))))
                .setParameter("pipeName", pipeName)
                .executeList();
    }

    /**
     * Runs a pipe: creates its source, filters and sink from the classes that their configurations
     * name, configures them and streams the source's records that pass every filter into the sink.
     *
     * @param pipe -- pipe configuration.
     * @return -- the closed sink.
     * @throws Exception -- when a part cannot be created or closed.
     */
    public static Sink run(final DataPipeConfiguration pipe) throws Exception {
        final AbstractSourceConfiguration sourceConfiguration = pipe.getSourceConfiguration();
        final Source source = sourceConfiguration.getSourceClass().getDeclaredConstructor().newInstance();
        source.configure(sourceConfiguration);
        final List<Filter> filters = new ArrayList<>();
        for (final AbstractFilterConfiguration filterConfiguration
                : (List<AbstractFilterConfiguration>) pipe.getFilterConfigurations()) {
            final Filter filter = filterConfiguration.getFilterClass().getDeclaredConstructor().newInstance();
            filter.configure(filterConfiguration);
            filters.add(filter);
        }
        final AbstractSinkConfiguration sinkConfiguration = pipe.getSinkConfiguration();
        final Sink sink = sinkConfiguration.getSinkClass().getDeclaredConstructor().newInstance();
        sink.configure(sinkConfiguration);
        try {
            for (final Object record : source) {
                if (filters.stream().allMatch(filter -> filter.test(record))) {
                    sink.accept(record);
                }
            }
        } finally {
            source.close();
            sink.close();
        }
        return sink;
    }

    /**
     * Stores a session, loads it back in a new persistence manager, finds it and one of its groups,
     * and runs one of its pipes.
     *
     * @param arguments -- not used.
     * @throws Exception -- when a pipe fails.
     */
    public static void main(final String[] arguments) throws Exception {
        final PersistenceManagerFactory factory = JDOHelper.getPersistenceManagerFactory(PERSISTENCE_MANAGER_FACTORY);
        try {
            final Object id = store(factory, session("nightly"));
            try (PersistenceManager persistenceManager = factory.getPersistenceManager()) {
                final PipeSessionConfiguration session =
                        (PipeSessionConfiguration) persistenceManager.getObjectById(id);
                System.out.println("Loaded session '" + session.getName() + "' (" + session.getDescription() + ")");
                for (final PipeSessionGroupConfiguration group : session.getGroups()) {
                    System.out.print("  group '" + group.getName() + "', pipes:");
                    for (final DataPipeConfiguration pipe : group.getDataPipeConfigurations()) {
                        System.out.print(" " + pipe.getName());
                    }
                    System.out.println();
                }
                for (final PipeSessionConfiguration found : findSessions(persistenceManager, "reporting")) {
                    System.out.println("Session found by its group 'reporting': " + found.getName());
                }
                for (final PipeSessionGroupConfiguration found : findGroups(persistenceManager, "long-words")) {
                    System.out.println("Group found by its pipe 'long-words': " + found.getName());
                }
                final DataPipeConfiguration pipe = session.getGroups().get(0).getDataPipeConfigurations().get(1);
                System.out.println("Records that reached the sink of '" + pipe.getName() + "': "
                        + ((ListSink) run(pipe)).getRecords());
            }
        } finally {
            factory.close();
        }
    }
}
