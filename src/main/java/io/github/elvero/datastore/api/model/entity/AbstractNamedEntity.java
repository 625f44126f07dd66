package io.github.elvero.datastore.api.model.entity;

import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;

/**
 * Base of the stored entities that have a name and a description.
 */
@PersistenceCapable
@Inheritance(strategy = InheritanceStrategy.SUBCLASS_TABLE)
public abstract class AbstractNamedEntity {
    /**
     * Name.
     */
    protected String name;

    /**
     * Description.
     */
    protected String description;

    /**
     * Default constructor.
     */
    public AbstractNamedEntity() {
    }

    /**
     * Constructor.
     *
     * @param name -- name.
     */
    public AbstractNamedEntity(final String name) {
        this.name = name;
    }

    /**
     * Constructor.
     *
     * @param name        -- name.
     * @param description -- description.
     */
    public AbstractNamedEntity(final String name, final String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Name.
     *
     * @return -- name.
     */
    public String getName() {
        return name;
    }

    /**
     * Description.
     *
     * @return -- description.
     */
    public String getDescription() {
        return description;
    }
}
