/*
 * Stands in for the GrowthKit promotions server, which the library syncs an account's promotions
 * from: it holds promotions in memory, seeded from seed.txt beside it (whose comments give its
 * format), and serves each account its own. A promotion has an id, a trigger event, a targeting
 * rule and a UI type.
 */
package growthkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.AndroidPermissionType;
import unnamed.Body;
import unnamed.MessageBuilder;
import unnamed.MessageBuilderBase;
import unnamed.Promotion;
import unnamed.PromotionEvent;
import unnamed.PromotionId;
import unnamed.ProtoList;
import unnamed.Section;
import unnamed.SectionList;
import unnamed.Shape;
import unnamed.Spacing;
import unnamed.UiConfig;
import unnamed.UiType;
import unnamed.UserEventType;
import unnamed.VisualElementEvent;
import unnamed.VisualElementPath;

public final class PromotionsServer {
  private final Map<String, List<Promotion>> promotions = new HashMap<>();

  public PromotionsServer() {
    try (BufferedReader seed = new BufferedReader(new InputStreamReader(
        PromotionsServer.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8))) {
      for (String line = seed.readLine(); line != null; line = seed.readLine()) {
        if (line.startsWith("promotion|")) {
          String[] fields = line.split("\\|", -1);
          promotions.computeIfAbsent(fields[1], account -> new ArrayList<>()).add(promotion(fields));
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The account's promotions, in the seed's order. */
  public synchronized List<Promotion> promotionsFor(String account) {
    return new ArrayList<>(promotions.getOrDefault(account, List.of()));
  }

  private static Promotion promotion(String[] fields) {
    Promotion promotion = (Promotion) mutable(Promotion.DEFAULT_INSTANCE);
    PromotionId id = (PromotionId) mutable(PromotionId.DEFAULT_INSTANCE);
    id.id = fields[2];
    promotion.promotionId = id;
    promotion.triggers = list(trigger(fields[3].split(" ")));
    UiConfig ui = (UiConfig) mutable(UiConfig.DEFAULT_INSTANCE);
    ui.uiType = UiType.valueOf(fields[4]).ordinal();
    promotion.uiConfig = ui;
    Body rule = (Body) mutable(Body.DEFAULT_INSTANCE);
    if (fields[5].startsWith("permission ")) {
      Shape permission = (Shape) mutable(Shape.DEFAULT_INSTANCE);
      permission.permission = AndroidPermissionType.valueOf(fields[5].substring(11)).ordinal();
      Section section = (Section) mutable(Section.DEFAULT_INSTANCE);
      section.index = 5;
      section.value = permission;
      SectionList sections = (SectionList) mutable(SectionList.DEFAULT_INSTANCE);
      sections.sections = list(section);
      rule.sectionLists = list(sections);
    }
    promotion.targetingRule = rule;
    return promotion;
  }

  private static PromotionEvent trigger(String[] words) {
    PromotionEvent trigger = (PromotionEvent) mutable(PromotionEvent.DEFAULT_INSTANCE);
    if (words[0].equals("cc")) {
      Spacing event = (Spacing) mutable(Spacing.DEFAULT_INSTANCE);
      event.unit = Integer.parseInt(words[1]);
      event.precision = Integer.parseInt(words[2]);
      trigger.eventCase = 1;
      trigger.event = event;
    } else {
      VisualElementEvent event = (VisualElementEvent) mutable(VisualElementEvent.DEFAULT_INSTANCE);
      event.userEvent = UserEventType.valueOf(words[1]).number;
      VisualElementPath path = (VisualElementPath) mutable(VisualElementPath.DEFAULT_INSTANCE);
      ProtoList<Object> ids = list();
      for (String id : words[2].split(",")) {
        ids.add(Integer.parseInt(id));
      }
      path.ids = ids;
      event.nodes = list(path);
      trigger.eventCase = 2;
      trigger.event = event;
    }
    return trigger;
  }

  /** A new message of the default's type, to be set. */
  private static MessageBuilderBase mutable(MessageBuilderBase defaultInstance) {
    MessageBuilder<?> builder = defaultInstance.newBuilder();
    builder.copyOnWrite();
    return builder.instance;
  }

  @SuppressWarnings("unchecked")
  private static ProtoList<Object> list(Object... items) {
    ProtoList<Object> list = MessageBuilderBase.mutableCopy((ProtoList<Object>) unnamed.ProtoLists.EMPTY_LIST);
    for (Object item : items) {
      list.add(item);
    }
    return list;
  }
}
