/*
 * Builds a filter query string from filter options: options are grouped by runtime class, each
 * group is wrapped in parentheses and joined by the options' own operands, and groups are joined
 * with AND. Tags are formatted into a field-and-value filter key.
 */
package com.solrilia.kitchenstories.repo.search.model;

import com.solrilia.kitchenstories.repository.common.model.base.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterOptionKt {

    public static final String buildFilterQuery(Collection<? extends FilterOption> collection) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Iterate by class
        Map<Class<?>, List<FilterOption>> groups = new LinkedHashMap<>();
        // The LinkedHashMap keeps groups in the order their class first appears, so the output
        // follows the input order.
        for (FilterOption filterOption : collection) {
            Class<?> key = filterOption.getClass();
            List<FilterOption> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(filterOption);
        }
        for (Map.Entry<Class<?>, List<FilterOption>> entry : groups.entrySet()) {
            List<FilterOption> value = entry.getValue();
            stringBuilder.append("(");
            for (int index = 0; index < value.size(); index++) {
                FilterOption filterOption = value.get(index);
                stringBuilder.append(filterOption.toQueryString());
                //  Don't append the operand if it's the last option
                if (index < value.size() - 1) {
                    // The operand between two options comes from the earlier one, so t1 (OR)
                    // followed by t2 (AND) gives "t1 OR t2".
                    stringBuilder.append(" " + filterOption.getOperand() + " ");
                }
            }
            stringBuilder.append(") " + CombineOperand.AND + " ");
        }
        if (stringBuilder.length() > 0) {
            // Removes the five-character " AND " left after the last group, so groups {t1, t2} and
            // {o} end as "(t1 OR t2) AND (o)"; an empty collection skips this and returns an empty
            // string.
            stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
        }
        return stringBuilder.toString();
    }

    public static final String tagFilterKey(Tag tag) {
        return "tags." + tag.getType() + ".slugs:" + tag.getSlug();
    }
}
