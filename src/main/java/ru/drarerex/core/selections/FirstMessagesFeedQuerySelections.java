/*
 * Holds the Apollo compiled selection tree for the first page of the chat message feed. The root
 * messagesFeed field takes only a limit variable and returns a page of messages, each with its
 * attachment, plus pageInfo holding a cursor and a hasNextPage flag. Nested lists are declared
 * before the lists that embed them, as static fields initialize in text order and a bare-name
 * forward reference is a compile error.
 */
package ru.drarerex.core.selections;

import java.util.List;

import ru.drarerex.core.type.Attachment;
import ru.drarerex.core.type.Datetime;
import ru.drarerex.core.type.GraphQLBoolean;
import ru.drarerex.core.type.GraphQLID;
import ru.drarerex.core.type.GraphQLInt;
import ru.drarerex.core.type.GraphQLString;
import ru.drarerex.core.type.Message;
import ru.drarerex.core.type.MessageFeed;
import ru.drarerex.core.type.PageInfo;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledVariable;

/**
 * Selection sets of the FirstMessagesFeed query.
 */
public final class FirstMessagesFeedQuerySelections {
  /**
   * Built while the lists below are still null; the empty constructor reads none of them.
   */
  public static final  FirstMessagesFeedQuerySelections INSTANCE = new FirstMessagesFeedQuerySelections();

  /**
   * Attachment shape matches the other chat selection files; only size is an integer.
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
   * Here messages sit directly under the page, not under an activity, so activityId is what ties
   * each one back to its activity.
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
   * Both pageInfo fields lack a not-null wrapper, so a caller must handle a null cursor or a null
   * hasNextPage.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __pageInfo = CollectionsKt.listOf(
      new CompiledField.Builder("cursor", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("hasNextPage", GraphQLBoolean.Companion.getType()).build()
  );

  /**
   * The page is two fields: the nullable messages list and pageInfo.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __messagesFeed = CollectionsKt.listOf(
      new CompiledField.Builder("messages", new CompiledListType(Message.Companion.getType())).selections(__messages).build(),
      new CompiledField.Builder("pageInfo", PageInfo.Companion.getType()).selections(__pageInfo).build()
  );

  /**
   * The limit variable is the only argument, so this request carries no cursor.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __root = CollectionsKt.listOf(
      new CompiledField.Builder("messagesFeed", MessageFeed.Companion.getType())
      .arguments(CollectionsKt.listOf(new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build()))
      .selections(__messagesFeed)
      .build()
  );

  private FirstMessagesFeedQuerySelections() {
  }

  /**
   * Returns the one shared root list.
   */
  public  List<com.apollographql.apollo3.api.CompiledSelection> get__root() {
    return __root;
  }
}
