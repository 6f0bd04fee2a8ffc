/*
 * Holds the Apollo compiled selection tree for a cursor-based page of the chat message feed.
 * messagesFeed receives two variables and returns the page's messages, each with its attachment,
 * along with pageInfo. The nested shape below the root matches FirstMessagesFeedQuerySelections
 * field for field; only the arguments differ. Inner lists precede the lists that embed them
 * because static fields initialize in text order and a bare-name forward reference does not
 * compile.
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
 * Selection sets of the MessagesFeed query.
 */
public final class MessagesFeedQuerySelections {
  /**
   * Constructed ahead of the lists, which are still null at that moment; the empty constructor
   * reads none of them.
   */
  public static final  MessagesFeedQuerySelections INSTANCE = new MessagesFeedQuerySelections();

  /**
   * Per attachment: five strings plus an integer size.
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
   * Ten fields per message, nine scalars and the nested attachment; none is marked not-null.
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
   * The cursor returned here is a GraphQLString and hasNextPage a GraphQLBoolean; neither has a
   * not-null wrapper.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __pageInfo = CollectionsKt.listOf(
      new CompiledField.Builder("cursor", GraphQLString.Companion.getType()).build(),
      new CompiledField.Builder("hasNextPage", GraphQLBoolean.Companion.getType()).build()
  );

  /**
   * messages is a list whose entries may each be null, followed by pageInfo.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __messagesFeed = CollectionsKt.listOf(
      new CompiledField.Builder("messages", new CompiledListType(Message.Companion.getType())).selections(__messages).build(),
      new CompiledField.Builder("pageInfo", PageInfo.Companion.getType()).selections(__pageInfo).build()
  );

  /**
   * Binds cursor and limit to CompiledVariables of the same names. Unlike FirstMessagesFeedQuerySelections, this
   * one needs a cursor as well.
   */
  private static final List<com.apollographql.apollo3.api.CompiledSelection> __root = CollectionsKt.listOf(
      new CompiledField.Builder("messagesFeed", MessageFeed.Companion.getType())
      .arguments(CollectionsKt.listOf(
      new CompiledArgument.Builder("cursor", new CompiledVariable("cursor")).build(), 
      new CompiledArgument.Builder("limit", new CompiledVariable("limit")).build()))
      .selections(__messagesFeed)
      .build()
  );

  /**
   * Private constructor; INSTANCE is the single access point.
   */
  private MessagesFeedQuerySelections() {
  }

  /**
   * Gives every caller the same static list.
   */
  public  List<com.apollographql.apollo3.api.CompiledSelection> get__root() {
    return __root;
  }
}
