/*
 * Stores the example session through JDO and checks it three ways: read back by identity in a new
 * persistence manager, found by the typesafe queries of DataPipeExample, and run as a pipe. Each
 * test gets its own factory by the configured name and closes it afterwards. The two query tests
 * and the run test each store the session again, so every test must start from the store that a
 * fresh factory gives.
 */
package io.github.elvero.data.pipe.api.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.elvero.data.pipe.api.DataPipeConfiguration;
import io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration;
import io.github.elvero.data.pipe.example.DataPipeExample;
import io.github.elvero.datastore.api.model.entity.AbstractNamedEntity;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
class PipeSessionStoreTest {
    private PersistenceManagerFactory factory;

    @BeforeEach
    void openFactory() {
        factory = JDOHelper.getPersistenceManagerFactory(DataPipeExample.PERSISTENCE_MANAGER_FACTORY);
    }

    @AfterEach
    void closeFactory() {
        // Closing the factory closes its connections, and the in-memory database goes with them.
        factory.close();
    }

    // Reduces entities to their names, so that both the order and the content of a stored list are
    // checked in one assertion.
    private static List<String> names(final List<? extends AbstractNamedEntity> entities) {
        return entities.stream().map(AbstractNamedEntity::getName).toList();
    }

    @Test
    void storedSessionComesBackWholeInNewPersistenceManager() {
        final Object id = DataPipeExample.store(factory, DataPipeExample.session("nightly"));

        try (PersistenceManager persistenceManager = factory.getPersistenceManager()) {
            final PipeSessionConfiguration session = (PipeSessionConfiguration) persistenceManager.getObjectById(id);
            assertEquals("nightly", session.getName());
            assertEquals("Words read at night", session.getDescription());
            // Groups and pipes must come back in the order the session listed them, not just as
            // the same set.
            assertEquals(List.of("cleaning", "reporting"), names(session.getGroups()));
            assertEquals("Every word as it is read", session.getGroups().get(1).getDescription());
            assertEquals(List.of("lower-case-words", "long-words"),
                    names(session.getGroups().get(0).getDataPipeConfigurations()));
            assertEquals(List.of("all-words"), names(session.getGroups().get(1).getDataPipeConfigurations()));

            // Index 1 of the first group is "long-words", the pipe built with the two patterns
            // "[a-z]+" and ".{5,}".
            final DataPipeConfiguration pipe = session.getGroups().get(0).getDataPipeConfigurations().get(1);
            assertEquals(DataPipeExample.WordSource.class, pipe.getSourceConfiguration().getSourceClass());
            // The pipe is held as a raw type, which erases the element type of its filter list, so
            // the cast gives the stream a type for the method reference.
            assertEquals(List.of(DataPipeExample.PatternFilter.class, DataPipeExample.PatternFilter.class),
                    ((List<AbstractFilterConfiguration>) pipe.getFilterConfigurations()).stream()
                            .map(AbstractFilterConfiguration::getFilterClass).toList());
            assertEquals(DataPipeExample.ListSink.class, pipe.getSinkConfiguration().getSinkClass());
        }
    }

    @Test
    void typesafeQueriesFindOnlyTheWantedSessionAndGroup() {
        DataPipeExample.store(factory, DataPipeExample.session("nightly"));
        // A second session whose group and pipe names match neither query shows that the queries
        // select by name and do not return every stored session or group.
        DataPipeExample.store(factory, new PipeSessionConfiguration("daily", List.of(
                new PipeSessionGroupConfiguration("archive", new ArrayList<>(List.of(DataPipeExample.pipe("old")))))));

        try (PersistenceManager persistenceManager = factory.getPersistenceManager()) {
            assertEquals(List.of("nightly"), names(DataPipeExample.findSessions(persistenceManager, "reporting")));
            assertEquals(List.of("cleaning"), names(DataPipeExample.findGroups(persistenceManager, "long-words")));
        }
    }

    @Test
    void loadedPipeStreamsRecordsPassingEveryFilterIntoSinkInOrder() throws Exception {
        final Object id = DataPipeExample.store(factory, DataPipeExample.session("nightly"));

        try (PersistenceManager persistenceManager = factory.getPersistenceManager()) {
            final PipeSessionConfiguration session = (PipeSessionConfiguration) persistenceManager.getObjectById(id);
            final DataPipeExample.ListSink sink = (DataPipeExample.ListSink) DataPipeExample.run(
                    session.getGroups().get(0).getDataPipeConfigurations().get(1));
            // Of the example words, "[a-z]+" drops "Data" and "FILTERS", then ".{5,}" drops "and"
            // and "into", leaving the words of five or more lower-case letters in their original
            // order.
            assertEquals(List.of("flows", "through", "pipes", "sinks"), sink.getRecords());
        }
    }
}
