/*
 * Typesafe JDO query expression for PipeSessionGroupConfiguration, built on the DataNucleus
 * expression classes. Static factories produce a candidate, parameter or variable node. Whichever
 * constructor builds an instance, it gets a dataPipeConfigurations list expression bound to
 * itself, so queries can navigate that list field.
 */
package io.github.elvero.data.pipe.api.session;

import javax.jdo.query.ListExpression;
import javax.jdo.query.PersistableExpression;

import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.ListExpressionImpl;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;

/**
 * Query expression for {@link PipeSessionGroupConfiguration}, used to build typesafe JDO queries.
 */
@SuppressWarnings("all")
public class QPipeSessionGroupConfiguration extends PersistableExpressionImpl<PipeSessionGroupConfiguration> implements PersistableExpression<PipeSessionGroupConfiguration> {

	/**
	 * Shared candidate expression named "this".
	 */
	public static final QPipeSessionGroupConfiguration jdoCandidate = candidate("this");

	/**
	 * List expression for the dataPipeConfigurations field, parented to this node. It is a raw
	 * type, so element types are not checked.
	 */
	public final ListExpression dataPipeConfigurations;

	public static QPipeSessionGroupConfiguration candidate(String name) {
		// A null parent makes this a root candidate named by the given name.
		return new QPipeSessionGroupConfiguration(null, name, 5);
	}

	/**
	 * Returns the one shared jdoCandidate instance, whereas candidate(String) builds a new node on
	 * each call.
	 */
	public static QPipeSessionGroupConfiguration candidate() {
		return jdoCandidate;
	}

	public static QPipeSessionGroupConfiguration parameter(String name) {
		return new QPipeSessionGroupConfiguration(PipeSessionGroupConfiguration.class, name, ExpressionType.PARAMETER);
	}

	public static QPipeSessionGroupConfiguration variable(String name) {
		return new QPipeSessionGroupConfiguration(PipeSessionGroupConfiguration.class, name, ExpressionType.VARIABLE);
	}

	/**
	 * The depth argument is accepted but not used.
	 */
	public QPipeSessionGroupConfiguration(PersistableExpression parent, String name, int depth) {
		super(parent, name);
		dataPipeConfigurations
				= new ListExpressionImpl(this, "dataPipeConfigurations");
	}

	public QPipeSessionGroupConfiguration(Class<?> type, String name, ExpressionType exprType) {
		super((Class) type, name, exprType);
		dataPipeConfigurations
				= new ListExpressionImpl(this, "dataPipeConfigurations");
	}
}
