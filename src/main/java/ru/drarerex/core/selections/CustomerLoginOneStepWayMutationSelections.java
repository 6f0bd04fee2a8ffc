package ru.drarerex.core.selections;

import java.util.List;

import ru.drarerex.core.type.CustomerAndToken;
import ru.drarerex.core.type.GraphQLString;

import kotlin.collections.CollectionsKt;

import z1.i_2;
import z1.j_2;
import z1.q_2;

/**
 * Selection sets of the CustomerLoginOneStepWay mutation.
 */
public final class CustomerLoginOneStepWayMutationSelections {
  public static final  CustomerLoginOneStepWayMutationSelections INSTANCE = new CustomerLoginOneStepWayMutationSelections();

  private static final List<z1.o_2> __oneStepTokenSign = CollectionsKt.listOf(
      new j_2.a_2("token", GraphQLString.Companion.getType()).b()
  );

  /**
   * The argument token is given q_2 named "secret", while provider keeps its own name. Only token
   * is selected from the result.
   */
  private static final List<z1.o_2> __root = CollectionsKt.listOf(
      new j_2.a_2("oneStepTokenSign", CustomerAndToken.Companion.getType())
      .a(CollectionsKt.listOf(
      new i_2.a_2("provider", new q_2("provider")).a(), 
      new i_2.a_2("token", new q_2("secret")).a()))
      .c(__oneStepTokenSign)
      .b()
  );

  private CustomerLoginOneStepWayMutationSelections() {
  }

  public  List<z1.o_2> get__root() {
    return __root;
  }
}
