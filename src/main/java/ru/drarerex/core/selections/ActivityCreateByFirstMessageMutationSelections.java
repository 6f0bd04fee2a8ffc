/*
 * Describes, as Apollo compiled selections, the fields requested from the activityByFirstMessage
 * mutation and the variables bound to its arguments. The lists nest bottom-up: __attachment sits
 * inside __messages, which sits with __customer and __operator inside __activityByFirstMessage,
 * and __root wraps that under the mutation field. Java static initializers run in text order and a
 * bare-name forward reference will not compile, so each inner list must stay declared above the
 * list that uses it. Callers reach the tree through INSTANCE.get__root().
 */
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

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;

/**
 * Selection sets of the ActivityCreateByFirstMessage mutation.
 */
public final class ActivityCreateByFirstMessageMutationSelections {
  /**
   * INSTANCE is built before the lists below exist; this works only because the constructor reads
   * none of them, and a constructor that touched __root would see null.
   */
  public static final  ActivityCreateByFirstMessageMutationSelections INSTANCE = new ActivityCreateByFirstMessageMutationSelections();

  /**
   * The customer id is wrapped in CompiledNotNullType, while the operator id below is not; keep that difference
   * when editing either.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __customer = CollectionsKt.listOf(
      new CompiledField.Builder("id", new CompiledNotNullType(GraphQLID.Companion.getType())).build()
  );

  /**
   * Operator is selected by id alone; its bare GraphQLID type lets that id come back null.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __operator = CollectionsKt.listOf(
      new CompiledField.Builder("id", GraphQLID.Companion.getType()).build()
  );

  /**
   * Six scalar fields per attachment; size is the only integer, the rest are strings.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __attachment = CollectionsKt.listOf(
      new CompiledField.Builder("ext", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("original", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("preview", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("size", GraphQLInt.Companion.getType()).build(),
      new CompiledField.Builder("title", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("type", GraphQLString.Companion.getType()).build()
  );

  /**
   * Each message carries customerId and operatorId plus sender and receiver strings, all nullable;
   * attachment is the one nested object, selected through __attachment.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __messages = CollectionsKt.listOf(
      new CompiledField.Builder("id", GraphQLID.Companion.getType()).build(),
      new CompiledField.Builder("activityId", GraphQLID.Companion.getType()).build(),
      new CompiledField.Builder("body", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("customerId", GraphQLID.Companion.getType()).build(),
      new CompiledField.Builder("operatorId", GraphQLID.Companion.getType()).build(),
      new CompiledField.Builder("insertedAt", Datetime.Companion.getType()).build(),
      new CompiledField.Builder("isRead", GraphQLBoolean.Companion.getType()).build(),
      new CompiledField.Builder("sender", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("receiver", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("attachment", Attachment.Companion.getType()).selections(__attachment).build()
  );

  /**
   * messages is a CompiledListType with no not-null wrapper, so both the list and its entries may
   * be null. A reply thus nests three levels below the root: the activity, then each message, then
   * that message's attachment.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __activityByFirstMessage = CollectionsKt.listOf(
      new CompiledField.Builder("id", GraphQLID.Companion.getType()).build(),
      new CompiledField.Builder("state", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("customer", Customer.Companion.getType()).selections(__customer).build(),
      new CompiledField.Builder("operator", User.Companion.getType()).selections(__operator).build(),
      new CompiledField.Builder("duration", GraphQLInt.Companion.getType()).build(),
      new CompiledField.Builder("channelType", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("messages", new CompiledListType(Message.Companion.getType())).selections(__messages).build(),
      new CompiledField.Builder("insertedAt", Datetime.Companion.getType()).build()
  );

  /**
   * The argument text is given a CompiledVariable named "message", not "text". channelIdentifier uses its own
   * name. The argument name and the string differ on purpose and must not be aligned by a rename.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __root = CollectionsKt.listOf(
      new CompiledField.Builder("activityByFirstMessage", Activity.Companion.getType())
      .arguments(CollectionsKt.listOf(
      new CompiledArgument.Builder("channelIdentifier", new CompiledVariable("channelIdentifier")).build(), 
      new CompiledArgument.Builder("text", new CompiledVariable("message")).build()))
      .selections(__activityByFirstMessage)
      .build()
  );

  /**
   * Private so INSTANCE stays the only instance.
   */
  private ActivityCreateByFirstMessageMutationSelections() {
  }

  /**
   * Every call returns the same static list object, so all callers share one tree.
   */
  public  List<com.apollographql.apollo3.api.CompiledSelection> get__root() {
    return __root;
  }
}
