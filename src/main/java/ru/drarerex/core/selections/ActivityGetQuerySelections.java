package ru.drarerex.core.selections;

import java.util.List;

import ru.drarerex.core.type.Activity;
import ru.drarerex.core.type.Attachment;
import ru.drarerex.core.type.Customer;
import ru.drarerex.core.type.Datetime;
import ru.drarerex.core.type.GraphQLBoolean;
import ru.drarerex.core.type.GraphQLID;
import ru.drarerex.core.type.GraphQLInt;
import ru.drarerex.core.type.GraphQLString;
import ru.drarerex.core.type.Message;
import ru.drarerex.core.type.User;

import kotlin.collections.CollectionsKt;

import z1.i_2;
import z1.j_2;
import z1.k_2;
import z1.q_2;

/**
 * Selection sets of the ActivityGet query.
 */
public final class ActivityGetQuerySelections {
  public static final  ActivityGetQuerySelections INSTANCE = new ActivityGetQuerySelections();

  /**
   * Customer id is wrapped in k_2.b; the operator id below is not. Keep that difference.
   */
  private static final List<z1.o_2> __customer = CollectionsKt.listOf(
      new j_2.a_2("id", k_2.b(GraphQLID.Companion.getType())).b()
  );

  private static final List<z1.o_2> __operator = CollectionsKt.listOf(
      new j_2.a_2("id", GraphQLID.Companion.getType()).b()
  );

  /**
   * Declared before __messages, which nests it. Java initialises static fields top to bottom, so
   * it cannot move below its user.
   */
  private static final List<z1.o_2> __attachment = CollectionsKt.listOf(
      new j_2.a_2("ext", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("original", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("preview", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("size", GraphQLInt.Companion.getType()).b(),
      new j_2.a_2("title", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("type", GraphQLString.Companion.getType()).b()
  );

  private static final List<z1.o_2> __messages = CollectionsKt.listOf(
      new j_2.a_2("id", GraphQLID.Companion.getType()).b(),
      new j_2.a_2("activityId", GraphQLID.Companion.getType()).b(),
      new j_2.a_2("body", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("customerId", GraphQLID.Companion.getType()).b(),
      new j_2.a_2("operatorId", GraphQLID.Companion.getType()).b(),
      new j_2.a_2("insertedAt", Datetime.Companion.getType()).b(),
      new j_2.a_2("isRead", GraphQLBoolean.Companion.getType()).b(),
      new j_2.a_2("sender", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("receiver", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("attachment", Attachment.Companion.getType()).c(__attachment).b()
  );

  /**
   * Same fields as the activity selection in ActivityCreateByFirstMessageMutationSelections; edits
   * to one need repeating in the other.
   */
  private static final List<z1.o_2> __activity = CollectionsKt.listOf(
      new j_2.a_2("id", GraphQLID.Companion.getType()).b(),
      new j_2.a_2("state", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("customer", Customer.Companion.getType()).c(__customer).b(),
      new j_2.a_2("operator", User.Companion.getType()).c(__operator).b(),
      new j_2.a_2("duration", GraphQLInt.Companion.getType()).b(),
      new j_2.a_2("channelType", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("messages", k_2.a(Message.Companion.getType())).c(__messages).b(),
      new j_2.a_2("insertedAt", Datetime.Companion.getType()).b()
  );

  /**
   * The single argument id is given q_2 named "id".
   */
  private static final List<z1.o_2> __root = CollectionsKt.listOf(
      new j_2.a_2("activity", Activity.Companion.getType())
      .a(CollectionsKt.listOf(new i_2.a_2("id", new q_2("id")).a()))
      .c(__activity)
      .b()
  );

  private ActivityGetQuerySelections() {
  }

  /**
   * Every call returns the same static list.
   */
  public  List<z1.o_2> get__root() {
    return __root;
  }
}
