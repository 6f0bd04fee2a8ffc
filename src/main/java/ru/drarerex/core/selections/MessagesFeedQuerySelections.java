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

import z1.i_2;
import z1.j_2;
import z1.k_2;
import z1.q_2;

/**
 * Selection sets of the MessagesFeed query.
 */
public final class MessagesFeedQuerySelections {
  public static final  MessagesFeedQuerySelections INSTANCE = new MessagesFeedQuerySelections();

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
   * The returned cursor is the kind of value the cursor argument of the root accepts; hasNextPage
   * tells whether another request is worthwhile.
   */
  private static final List<z1.o_2> __pageInfo = CollectionsKt.listOf(
      new j_2.a_2("cursor", GraphQLString.Companion.getType()).b(),
      new j_2.a_2("hasNextPage", GraphQLBoolean.Companion.getType()).b()
  );

  private static final List<z1.o_2> __messagesFeed = CollectionsKt.listOf(
      new j_2.a_2("messages", k_2.a(Message.Companion.getType())).c(__messages).b(),
      new j_2.a_2("pageInfo", PageInfo.Companion.getType()).c(__pageInfo).b()
  );

  /**
   * Binds cursor and limit to q_2 of the same names. Unlike FirstMessagesFeedQuerySelections, this
   * one needs a cursor as well.
   */
  private static final List<z1.o_2> __root = CollectionsKt.listOf(
      new j_2.a_2("messagesFeed", MessageFeed.Companion.getType())
      .a(CollectionsKt.listOf(
      new i_2.a_2("cursor", new q_2("cursor")).a(), 
      new i_2.a_2("limit", new q_2("limit")).a()))
      .c(__messagesFeed)
      .b()
  );

  private MessagesFeedQuerySelections() {
  }

  public  List<z1.o_2> get__root() {
    return __root;
  }
}
