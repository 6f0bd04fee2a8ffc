/*
 * Holds the Apollo compiled selection for the oneStepTokenSign mutation, which sends a provider
 * and a secret and reads back a token string from a CustomerAndToken result. The inner list is
 * declared first because the root list refers to it by name during static initialization, which
 * runs in text order.
 */
package ru.drarerex.core.selections;

import java.util.List;

import ru.drarerex.core.type.CustomerAndToken;
import ru.drarerex.core.type.GraphQLString;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledVariable;

/**
 * Selection sets of the CustomerLoginOneStepWay mutation.
 */
public final class CustomerLoginOneStepWayMutationSelections {
  public static final  CustomerLoginOneStepWayMutationSelections INSTANCE = new CustomerLoginOneStepWayMutationSelections();

  /**
   * token is a plain GraphQLString with no not-null wrapper, so the reply may carry it as null.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __oneStepTokenSign = CollectionsKt.listOf(
      new CompiledField.Builder("token", GraphQLString.Companion.getType()).build()
  );

  /**
   * The argument token is given a CompiledVariable named "secret", while provider keeps its own name. Only token
   * is selected from the result.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __root = CollectionsKt.listOf(
      new CompiledField.Builder("oneStepTokenSign", CustomerAndToken.Companion.getType())
      .arguments(CollectionsKt.listOf(
      new CompiledArgument.Builder("provider", new CompiledVariable("provider")).build(), 
      new CompiledArgument.Builder("token", new CompiledVariable("secret")).build()))
      .selections(__oneStepTokenSign)
      .build()
  );

  private CustomerLoginOneStepWayMutationSelections() {
  }

  /**
   * Returns the static root list; reach it through INSTANCE.
   */
  public  List<com.apollographql.apollo3.api.CompiledSelection> get__root() {
    return __root;
  }
}
