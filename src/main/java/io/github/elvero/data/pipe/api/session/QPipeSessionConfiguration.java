/*
 * Builds typed JDO query expressions over PipeSessionConfiguration with the DataNucleus query API.
 * One shared candidate expression named "this" is created during class initialization and handed
 * out by candidate(). candidate(name), parameter(name) and variable(name) each return a new
 * expression under the given name. Each instance exposes a groups list expression rooted at
 * itself, for conditions on the entity's group list. Factory methods log at INFO level and
 * constructors at TRACE, and the factories report, then rethrow, any RuntimeException or Error.
 */
package io.github.elvero.data.pipe.api.session;

import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;

import javax.jdo.query.ListExpression;
import javax.jdo.query.PersistableExpression;

import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.ListExpressionImpl;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;

/**
 * JDO Meta model for entity PipeSessionConfiguration.
 */
@SuppressWarnings({
        "PMD.LinguisticNaming",
        "squid:S100",
        "squid:S115",
        "squid:S1192",
        "squid:S3740",
        "java:S100",
        "PMD.LongVariable",
        "PMD.ClassNamingConventions",
        "transient",
        "checkstyle:AbbreviationAsWordInName",
        "rawtypes",
        "unchecked"
})
public class QPipeSessionConfiguration
        extends PersistableExpressionImpl<PipeSessionConfiguration>
        implements PersistableExpression<PipeSessionConfiguration> {
    /**
     * Persistable factory method.
     *
     * @return -- Persistable expression.
     */
    public static QPipeSessionConfiguration candidate() {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "candidate", new Object[0]);
        final QPipeSessionConfiguration result;
        try {
            // jdoCandidate is set once during class initialization by candidate("this"), so
            // repeated calls return the same object; a differently named candidate needs
            // candidate(name).
            result = jdoCandidate;
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "candidate",
                    new Object[0], e);
            // The same exception is rethrown, so the caller sees the original failure. onExit is
            // skipped, and a failed call leaves an exception report instead of an exit entry.
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration",
                "candidate", new Object[0], result, onEnter);
        return result;
    }

    /**
     * Persistable factory method.
     *
     * @param name -- name.
     * @return -- Persistable expression.
     */
    public static QPipeSessionConfiguration candidate(final String name) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "candidate", new Object[]{name});
        final QPipeSessionConfiguration result;
        try {
            // Uses the parent/name constructor with no parent, which makes a root expression; the
            // depth argument only reaches the log calls there.
            result = new QPipeSessionConfiguration(null, name, 5);
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "candidate",
                    new Object[]{name}, e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration",
                "candidate", new Object[]{name}, result, onEnter);
        return result;
    }

    /**
     * Persistable factory method.
     *
     * @param name -- name.
     * @return -- Persistable expression.
     */
    public static QPipeSessionConfiguration parameter(final String name) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "parameter", new Object[]{name});
        final QPipeSessionConfiguration result;
        try {
            // The entity class together with ExpressionType.PARAMETER makes this a named query
            // parameter of type PipeSessionConfiguration rather than a candidate path.
            result = new QPipeSessionConfiguration(PipeSessionConfiguration.class, name, ExpressionType.PARAMETER);
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "parameter",
                    new Object[]{name}, e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration",
                "parameter", new Object[]{name}, result, onEnter);
        return result;
    }

    /**
     * Persistable factory method.
     *
     * @param name -- name.
     * @return -- Persistable expression.
     */
    public static QPipeSessionConfiguration variable(final String name) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "variable", new Object[]{name});
        final QPipeSessionConfiguration result;
        try {
            // Same as parameter except that ExpressionType.VARIABLE gives a query variable of this
            // type under the given name.
            result = new QPipeSessionConfiguration(PipeSessionConfiguration.class, name, ExpressionType.VARIABLE);
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "variable",
                    new Object[]{name}, e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration",
                "variable", new Object[]{name}, result, onEnter);
        return result;
    }

    /**
     * Candidate expression.
     */
    public static final QPipeSessionConfiguration jdoCandidate = candidate("this");

    /**
     * {@link ListExpression} for Groups.
     */
    public final ListExpression groups = new ListExpressionImpl(this, "groups");

    /**
     * Constructor.
     *
     * @param parent -- parent, may be {@code null}.
     * @param name   -- name.
     * @param depth  -- depth, not used.
     */
    @SuppressWarnings("PMD.ShortVariable")
    public QPipeSessionConfiguration(final PersistableExpression parent, final String name, final int depth) {
        // The depth value appears only in these log calls; the constructor otherwise ignores it.
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "<init>",
                new Object[]{parent, name, depth});
        // The superclass constructor finishes before the instance field initializers run, so
        // groups is then created with this as its parent. Its string "groups" names the
        // PipeSessionConfiguration field being navigated, so it has to match that field's name.
        super(parent, name);
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "<init>",
                new Object[]{parent, name, depth}, null, onEnter);
    }

    /**
     * Constructor.
     *
     * @param type     -- type.
     * @param name     -- name.
     * @param exprType -- expression type.
     */
    public QPipeSessionConfiguration(final Class<?> type, final String name, final ExpressionType exprType) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "<init>",
                new Object[]{type, name, exprType});
        // The cast to raw Class lets a Class<?> argument reach a superclass constructor typed for
        // PipeSessionConfiguration; the rawtypes and unchecked suppressions cover it.
        super((Class) type, name, exprType);
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.QPipeSessionConfiguration", "<init>",
                new Object[]{type, name, exprType}, null, onEnter);
    }
}
