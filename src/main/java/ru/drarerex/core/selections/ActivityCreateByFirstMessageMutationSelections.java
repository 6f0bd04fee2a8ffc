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
 * Selection sets of the ActivityCreateByFirstMessage mutation.
 */
public final class ActivityCreateByFirstMessageMutationSelections {
  public static final  ActivityCreateByFirstMessageMutationSelections INSTANCE = new ActivityCreateByFirstMessageMutationSelections();

  /**
   * The customer id is wrapped in k_2.b, while the operator id below is not; keep that difference
   * when editing either.
   */
  private static final List<z1.o_2> __customer = CollectionsKt.listOf(
      new j_2.a_2("id", k_2.b(GraphQLID.Companion.getType())).b()
  );

  private static final List<z1.o_2> __operator = CollectionsKt.listOf(
      new j_2.a_2("id", GraphQLID.Companion.getType()).b()
  );

  /**
   * Must stay above __messages, which nests it. Java initialises static fields in textual order,
   * so reading it from a later position would be an illegal forward reference.
   */
  private static final List<z1.o_2> __attachment = CollectionsKt.listOf(
      new j_2.a_2("ext", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("original", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("preview", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("size", GraphQLInt.Companion.getType()).b(),
      new j_2.a_2("title", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("type", GraphQLString.Companion.getType()).b()
  );

  /**
   * Same message fields as the other chat selection classes. Each class holds its own copy, so a
   * change here has to be repeated there to keep messages parsed alike.
   */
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

  private static final List<z1.o_2> __activityByFirstMessage = CollectionsKt.listOf(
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
   * The argument text is given q_2 named "message", not "text". channelIdentifier uses its own
   * name. The argument name and the string differ on purpose and must not be aligned by a rename.
   */
  private static final List<z1.o_2> __root = CollectionsKt.listOf(
      new j_2.a_2("activityByFirstMessage", Activity.Companion.getType())
      .a(CollectionsKt.listOf(
      new i_2.a_2("channelIdentifier", new q_2("channelIdentifier")).a(), 
      new i_2.a_2("text", new q_2("message")).a()))
      .c(__activityByFirstMessage)
      .b()
  );

  private ActivityCreateByFirstMessageMutationSelections() {
  }

  /**
   * Returns the one shared static list on every call.
   */
  public  List<z1.o_2> get__root() {
    return __root;
  }
}
