/*
 * Maps the Recipe model onto a Realm table named class_Recipe with 42 columns, one for each model
 * field. Every instance accessor checks the realm and then reads or writes one column of the bound
 * row, using a static column index. initTable creates the table or returns the existing one.
 * validateTable must then run before any accessor, because it is the only code that fills the
 * static indices and the name-to-index map. Rows are filled from a JSONObject, from a streaming
 * JsonReader, or from another Recipe; each path creates a new row with realm.createObject and
 * pushes values through the setters. equals and hashCode identify an instance by realm path, table
 * name and row index, not by field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solrilia.kitchenstories.model.realm.Recipe;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no field values of its own: every accessor goes to the table row this instance is bound
 * to, through the inherited realm and row fields. Two instances bound to the same row therefore
 * always see the same data. The static members work on the class_Recipe table as a whole and can
 * be called without an instance.
 */
@SuppressWarnings({"all", "WeakerAccess", "unchecked", "unused"})
public class RecipeRealmProxy extends Recipe
    implements RealmObjectProxy {

  // Column positions for each field in class_Recipe, one per entry in FIELD_NAMES. Only
  // validateTable assigns them, reading each position from the table itself. This keeps them right
  // even when the stored column order differs from the order initTable adds columns in. They are
  // static, so every instance shares them, and the last validateTable call wins.
  private static long INDEX_AUTHORVITA;
  private static long INDEX_AUTHORRESTAURANT;
  private static long INDEX_AUTHORSIGNATUREIMAGE;
  private static long INDEX_ISFREE;
  private static long INDEX_RECIPESMALLIMAGE;
  private static long INDEX_TITLE;
  private static long INDEX_SEARCHFIELD;
  private static long INDEX_INGREDIENTSCALORIES;
  private static long INDEX_INGREDIENTSCARBOHYDRATE;
  private static long INDEX_INGREDIENTSFAT;
  private static long INDEX_INGREDIENTSPROTEIN;
  private static long INDEX_SERVINGSCOUNT;
  private static long INDEX_UID;
  private static long INDEX_PACKAGEUID;
  private static long INDEX_PACKAGEORDER;
  private static long INDEX_TIMEPREPARATION;
  private static long INDEX_TIMEBAKING;
  private static long INDEX_TIMERESTING;
  private static long INDEX_AUTHORNAME;
  private static long INDEX_AUTHORTESTIMONIAL;
  private static long INDEX_AUTHORIMAGE;
  private static long INDEX_WINETIPTYPE;
  private static long INDEX_WINETIPNAME;
  private static long INDEX_WINETIPYEAR;
  private static long INDEX_WINETIPDESCRIPTION;
  private static long INDEX_DIFFICULTY;
  private static long INDEX_VIDEOLINK;
  private static long INDEX_SORT;
  private static long INDEX_RECIPEIMAGE;
  private static long INDEX_RECIPEIMAGEHEIGHT;
  private static long INDEX_MEALTAGS;
  private static long INDEX_INGREDIENTTAGS;
  private static long INDEX_UTENSILS;
  private static long INDEX_HOWTOVIDEOS;
  private static long INDEX_STEPS;
  private static long INDEX_INGREDIENTS;
  private static long INDEX_CRAFTELEMENTID;
  private static long INDEX_RECIPEURL;
  private static long INDEX_RECIPESHORTURL;
  private static long INDEX_ISFAVORITE;
  private static long INDEX_NUMLIKES;
  private static long INDEX_NUMINCOOKBOOKS;

  // The 42 field names, in the same order initTable adds columns. validateTable walks this list to
  // build columnIndices and to check that each column exists. The list is wrapped as unmodifiable,
  // so a caller of getFieldNames that tries to add or remove a name gets
  // UnsupportedOperationException. A field added to the model must go here, into initTable, into
  // validateTable's checks and into the expected column count.
  private static final List<String> FIELD_NAMES = Collections.unmodifiableList(new ArrayList<String>() {
    {
      add("authorVita");
      add("authorRestaurant");
      add("authorSignatureImage");
      add("isFree");
      add("recipeSmallImage");
      add("title");
      add("searchField");
      add("ingredientsCalories");
      add("ingredientsCarbohydrate");
      add("ingredientsFat");
      add("ingredientsProtein");
      add("servingsCount");
      add("uid");
      add("packageUid");
      add("packageOrder");
      add("timePreparation");
      add("timeBaking");
      add("timeResting");
      add("authorName");
      add("authorTestimonial");
      add("authorImage");
      add("wineTipType");
      add("wineTipName");
      add("wineTipYear");
      add("wineTipDescription");
      add("difficulty");
      add("videoLink");
      add("sort");
      add("recipeImage");
      add("recipeImageHeight");
      add("mealTags");
      add("ingredientTags");
      add("utensils");
      add("howToVideos");
      add("steps");
      add("ingredients");
      add("craftElementId");
      add("recipeUrl");
      add("recipeShortUrl");
      add("isFavorite");
      add("numLikes");
      add("numInCookbooks");
    }
  });

  // Maps each field name to its column position. validateTable replaces it with a new map on each
  // call, and getColumnIndices returns it as is, so it is null until validateTable has run once.
  private static Map<String, Long> columnIndices;


  // Every getter and setter below has the same two steps: check the realm, then touch exactly one
  // column of the bound row at its cached index. Because the indices come from validateTable,
  // calling an accessor before validation reads whatever position the static field holds at that
  // moment.
  @SuppressWarnings("UnusedDeclaration")
  public String getAuthorVita() {
    // The realm check comes before the row access, so an unusable realm is reported by that check
    // rather than by the row read.
    realm.checkIfValid();
    return row.getString(INDEX_AUTHORVITA);
  }

  // The value goes straight into the row with no local copy. Realm only accepts row writes inside
  // an open write transaction, so each setter here depends on the caller having started one.
  public void setAuthorVita(String value) {
    realm.checkIfValid();
    // A null value is passed through to the row unchanged. Whether the column accepts it is
    // decided by the row, not by this method.
    row.setString(INDEX_AUTHORVITA, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getAuthorRestaurant() {
    realm.checkIfValid();
    return row.getString(INDEX_AUTHORRESTAURANT);
  }

  public void setAuthorRestaurant(String value) {
    realm.checkIfValid();
    row.setString(INDEX_AUTHORRESTAURANT, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getAuthorSignatureImage() {
    realm.checkIfValid();
    return row.getString(INDEX_AUTHORSIGNATUREIMAGE);
  }

  public void setAuthorSignatureImage(String value) {
    realm.checkIfValid();
    row.setString(INDEX_AUTHORSIGNATUREIMAGE, value);
  }

  // Stored in a BOOLEAN column. The getter is named isFree and the setter setFree; both JSON
  // readers and copy call it by these names, while the column and the JSON key are both "isFree".
  @SuppressWarnings("UnusedDeclaration")
  public boolean isFree() {
    realm.checkIfValid();
    return row.getBoolean(INDEX_ISFREE);
  }

  // Both JSON readers call this only when the "isFree" value is present and not null, so a missing
  // key leaves the new row's value untouched.
  public void setFree(boolean value) {
    realm.checkIfValid();
    row.setBoolean(INDEX_ISFREE, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getRecipeSmallImage() {
    realm.checkIfValid();
    return row.getString(INDEX_RECIPESMALLIMAGE);
  }

  public void setRecipeSmallImage(String value) {
    realm.checkIfValid();
    row.setString(INDEX_RECIPESMALLIMAGE, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getTitle() {
    realm.checkIfValid();
    return row.getString(INDEX_TITLE);
  }

  public void setTitle(String value) {
    realm.checkIfValid();
    row.setString(INDEX_TITLE, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getSearchField() {
    realm.checkIfValid();
    return row.getString(INDEX_SEARCHFIELD);
  }

  public void setSearchField(String value) {
    realm.checkIfValid();
    row.setString(INDEX_SEARCHFIELD, value);
  }

  // The column is INTEGER and is read as a long, then narrowed with an int cast that keeps the low
  // 32 bits. For example, a stored 4294967297 (2^32 + 1) reads back as 1. Values written through
  // the int setter always fit, so the cast only changes values put into the column by other means.
  @SuppressWarnings("UnusedDeclaration")
  public int getIngredientsCalories() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_INGREDIENTSCALORIES);
  }

  // The int value widens to long for the INTEGER column without loss, so any int written here
  // reads back unchanged.
  public void setIngredientsCalories(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_INGREDIENTSCALORIES, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public int getIngredientsCarbohydrate() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_INGREDIENTSCARBOHYDRATE);
  }

  public void setIngredientsCarbohydrate(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_INGREDIENTSCARBOHYDRATE, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public int getIngredientsFat() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_INGREDIENTSFAT);
  }

  public void setIngredientsFat(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_INGREDIENTSFAT, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public int getIngredientsProtein() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_INGREDIENTSPROTEIN);
  }

  public void setIngredientsProtein(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_INGREDIENTSPROTEIN, value);
  }

  // Same int-over-INTEGER rule as the other counters: the setter widens, and the getter narrows
  // with a cast.
  @SuppressWarnings("UnusedDeclaration")
  public int getServingsCount() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_SERVINGSCOUNT);
  }

  public void setServingsCount(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_SERVINGSCOUNT, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getUid() {
    realm.checkIfValid();
    return row.getString(INDEX_UID);
  }

  public void setUid(String value) {
    realm.checkIfValid();
    row.setString(INDEX_UID, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getPackageUid() {
    realm.checkIfValid();
    return row.getString(INDEX_PACKAGEUID);
  }

  public void setPackageUid(String value) {
    realm.checkIfValid();
    row.setString(INDEX_PACKAGEUID, value);
  }

  // An int stored in an INTEGER column. copy and update transfer it as a plain number, with no
  // null handling.
  @SuppressWarnings("UnusedDeclaration")
  public int getPackageOrder() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_PACKAGEORDER);
  }

  public void setPackageOrder(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_PACKAGEORDER, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public int getTimePreparation() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_TIMEPREPARATION);
  }

  public void setTimePreparation(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_TIMEPREPARATION, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public int getTimeBaking() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_TIMEBAKING);
  }

  public void setTimeBaking(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_TIMEBAKING, value);
  }

  // Unlike timePreparation and timeBaking, which are int columns, this time field is a STRING
  // column. Both JSON readers therefore use getString or nextString for it, and copy maps a null
  // value to an empty string.
  @SuppressWarnings("UnusedDeclaration")
  public String getTimeResting() {
    realm.checkIfValid();
    return row.getString(INDEX_TIMERESTING);
  }

  public void setTimeResting(String value) {
    realm.checkIfValid();
    row.setString(INDEX_TIMERESTING, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getAuthorName() {
    realm.checkIfValid();
    return row.getString(INDEX_AUTHORNAME);
  }

  public void setAuthorName(String value) {
    realm.checkIfValid();
    row.setString(INDEX_AUTHORNAME, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getAuthorTestimonial() {
    realm.checkIfValid();
    return row.getString(INDEX_AUTHORTESTIMONIAL);
  }

  public void setAuthorTestimonial(String value) {
    realm.checkIfValid();
    row.setString(INDEX_AUTHORTESTIMONIAL, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getAuthorImage() {
    realm.checkIfValid();
    return row.getString(INDEX_AUTHORIMAGE);
  }

  public void setAuthorImage(String value) {
    realm.checkIfValid();
    row.setString(INDEX_AUTHORIMAGE, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getWineTipType() {
    realm.checkIfValid();
    return row.getString(INDEX_WINETIPTYPE);
  }

  public void setWineTipType(String value) {
    realm.checkIfValid();
    row.setString(INDEX_WINETIPTYPE, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getWineTipName() {
    realm.checkIfValid();
    return row.getString(INDEX_WINETIPNAME);
  }

  public void setWineTipName(String value) {
    realm.checkIfValid();
    row.setString(INDEX_WINETIPNAME, value);
  }

  // Stored as a STRING column, not a number, so values are kept exactly as given, including any
  // non-digit text. validateTable's check for this field expects STRING accordingly.
  @SuppressWarnings("UnusedDeclaration")
  public String getWineTipYear() {
    realm.checkIfValid();
    return row.getString(INDEX_WINETIPYEAR);
  }

  public void setWineTipYear(String value) {
    realm.checkIfValid();
    row.setString(INDEX_WINETIPYEAR, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getWineTipDescription() {
    realm.checkIfValid();
    return row.getString(INDEX_WINETIPDESCRIPTION);
  }

  public void setWineTipDescription(String value) {
    realm.checkIfValid();
    row.setString(INDEX_WINETIPDESCRIPTION, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getDifficulty() {
    realm.checkIfValid();
    return row.getString(INDEX_DIFFICULTY);
  }

  public void setDifficulty(String value) {
    realm.checkIfValid();
    row.setString(INDEX_DIFFICULTY, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getVideoLink() {
    realm.checkIfValid();
    return row.getString(INDEX_VIDEOLINK);
  }

  public void setVideoLink(String value) {
    realm.checkIfValid();
    row.setString(INDEX_VIDEOLINK, value);
  }

  // INTEGER column narrowed to int on read, like the other int fields.
  @SuppressWarnings("UnusedDeclaration")
  public int getSort() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_SORT);
  }

  public void setSort(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_SORT, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getRecipeImage() {
    realm.checkIfValid();
    return row.getString(INDEX_RECIPEIMAGE);
  }

  public void setRecipeImage(String value) {
    realm.checkIfValid();
    row.setString(INDEX_RECIPEIMAGE, value);
  }

  // Also an int over an INTEGER column. Reads outside int range wrap the same way as
  // ingredientsCalories.
  @SuppressWarnings("UnusedDeclaration")
  public int getRecipeImageHeight() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_RECIPEIMAGEHEIGHT);
  }

  public void setRecipeImageHeight(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_RECIPEIMAGEHEIGHT, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getMealTags() {
    realm.checkIfValid();
    return row.getString(INDEX_MEALTAGS);
  }

  public void setMealTags(String value) {
    realm.checkIfValid();
    row.setString(INDEX_MEALTAGS, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getIngredientTags() {
    realm.checkIfValid();
    return row.getString(INDEX_INGREDIENTTAGS);
  }

  public void setIngredientTags(String value) {
    realm.checkIfValid();
    row.setString(INDEX_INGREDIENTTAGS, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getUtensils() {
    realm.checkIfValid();
    return row.getString(INDEX_UTENSILS);
  }

  public void setUtensils(String value) {
    realm.checkIfValid();
    row.setString(INDEX_UTENSILS, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getHowToVideos() {
    realm.checkIfValid();
    return row.getString(INDEX_HOWTOVIDEOS);
  }

  public void setHowToVideos(String value) {
    realm.checkIfValid();
    row.setString(INDEX_HOWTOVIDEOS, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getSteps() {
    realm.checkIfValid();
    return row.getString(INDEX_STEPS);
  }

  public void setSteps(String value) {
    realm.checkIfValid();
    row.setString(INDEX_STEPS, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getIngredients() {
    realm.checkIfValid();
    return row.getString(INDEX_INGREDIENTS);
  }

  public void setIngredients(String value) {
    realm.checkIfValid();
    row.setString(INDEX_INGREDIENTS, value);
  }

  // The only field read as a full long with no cast, so values beyond int range round-trip
  // unchanged. The JSON readers use getLong and nextLong for it to match.
  @SuppressWarnings("UnusedDeclaration")
  public long getCraftElementId() {
    realm.checkIfValid();
    return row.getLong(INDEX_CRAFTELEMENTID);
  }

  // Writes the long as is; validateTable expects an INTEGER column for it, the same column type
  // the int fields use.
  public void setCraftElementId(long value) {
    realm.checkIfValid();
    row.setLong(INDEX_CRAFTELEMENTID, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getRecipeUrl() {
    realm.checkIfValid();
    return row.getString(INDEX_RECIPEURL);
  }

  public void setRecipeUrl(String value) {
    realm.checkIfValid();
    row.setString(INDEX_RECIPEURL, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public String getRecipeShortUrl() {
    realm.checkIfValid();
    return row.getString(INDEX_RECIPESHORTURL);
  }

  public void setRecipeShortUrl(String value) {
    realm.checkIfValid();
    row.setString(INDEX_RECIPESHORTURL, value);
  }

  // Second BOOLEAN column, following the same isX and setX naming as isFree, with JSON key
  // "isFavorite".
  @SuppressWarnings("UnusedDeclaration")
  public boolean isFavorite() {
    realm.checkIfValid();
    return row.getBoolean(INDEX_ISFAVORITE);
  }

  public void setFavorite(boolean value) {
    realm.checkIfValid();
    row.setBoolean(INDEX_ISFAVORITE, value);
  }

  // Like the other counters, an int over an INTEGER column, narrowed on read.
  @SuppressWarnings("UnusedDeclaration")
  public int getNumLikes() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_NUMLIKES);
  }

  public void setNumLikes(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_NUMLIKES, value);
  }

  @SuppressWarnings("UnusedDeclaration")
  public int getNumInCookbooks() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_NUMINCOOKBOOKS);
  }

  public void setNumInCookbooks(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_NUMINCOOKBOOKS, value);
  }

  // Returns the class_Recipe table, and adds all 42 columns only when the transaction has no table
  // by that name yet. The columns are added in FIELD_NAMES order, each with the column type that
  // validateTable later checks. When the table already exists, it is returned with no look at its
  // columns; finding a mismatch is left to validateTable.
  public static Table initTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_Recipe")) {
      // The table returned here starts out with no Recipe columns, which is why every column is
      // added right after this call.
      Table table = transaction.getTable("class_Recipe");
      // Each column type must stay in step with validateTable's check and with the accessor that
      // reads it. For example, authorVita is STRING here, checked as STRING there, and read with
      // getString.
      table.addColumn(ColumnType.STRING, "authorVita");
      table.addColumn(ColumnType.STRING, "authorRestaurant");
      table.addColumn(ColumnType.STRING, "authorSignatureImage");
      table.addColumn(ColumnType.BOOLEAN, "isFree");
      table.addColumn(ColumnType.STRING, "recipeSmallImage");
      table.addColumn(ColumnType.STRING, "title");
      table.addColumn(ColumnType.STRING, "searchField");
      table.addColumn(ColumnType.INTEGER, "ingredientsCalories");
      table.addColumn(ColumnType.INTEGER, "ingredientsCarbohydrate");
      table.addColumn(ColumnType.INTEGER, "ingredientsFat");
      table.addColumn(ColumnType.INTEGER, "ingredientsProtein");
      table.addColumn(ColumnType.INTEGER, "servingsCount");
      table.addColumn(ColumnType.STRING, "uid");
      table.addColumn(ColumnType.STRING, "packageUid");
      table.addColumn(ColumnType.INTEGER, "packageOrder");
      table.addColumn(ColumnType.INTEGER, "timePreparation");
      table.addColumn(ColumnType.INTEGER, "timeBaking");
      table.addColumn(ColumnType.STRING, "timeResting");
      table.addColumn(ColumnType.STRING, "authorName");
      table.addColumn(ColumnType.STRING, "authorTestimonial");
      table.addColumn(ColumnType.STRING, "authorImage");
      table.addColumn(ColumnType.STRING, "wineTipType");
      table.addColumn(ColumnType.STRING, "wineTipName");
      table.addColumn(ColumnType.STRING, "wineTipYear");
      table.addColumn(ColumnType.STRING, "wineTipDescription");
      table.addColumn(ColumnType.STRING, "difficulty");
      table.addColumn(ColumnType.STRING, "videoLink");
      table.addColumn(ColumnType.INTEGER, "sort");
      table.addColumn(ColumnType.STRING, "recipeImage");
      table.addColumn(ColumnType.INTEGER, "recipeImageHeight");
      table.addColumn(ColumnType.STRING, "mealTags");
      table.addColumn(ColumnType.STRING, "ingredientTags");
      table.addColumn(ColumnType.STRING, "utensils");
      table.addColumn(ColumnType.STRING, "howToVideos");
      table.addColumn(ColumnType.STRING, "steps");
      table.addColumn(ColumnType.STRING, "ingredients");
      table.addColumn(ColumnType.INTEGER, "craftElementId");
      table.addColumn(ColumnType.STRING, "recipeUrl");
      table.addColumn(ColumnType.STRING, "recipeShortUrl");
      table.addColumn(ColumnType.BOOLEAN, "isFavorite");
      table.addColumn(ColumnType.INTEGER, "numLikes");
      table.addColumn(ColumnType.INTEGER, "numInCookbooks");
      table.setPrimaryKey("");
      return table;
    }
    // The existing table is returned unchanged, even if its columns no longer match this model.
    return transaction.getTable("class_Recipe");
  }

  // Confirms that the stored class_Recipe table matches this model and loads the column positions
  // the accessors use. Steps in order: the table must exist; it must have exactly 42 columns;
  // every name in FIELD_NAMES must be found; then each field is checked for presence and type. Any
  // failure throws RealmMigrationNeededException carrying the realm path. It must run before any
  // instance accessor, since only this method assigns the static indices.
  public static void validateTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_Recipe")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "The Recipe class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_Recipe");
    final long columnCount = table.getColumnCount();
    // The count must match exactly. A table holding all 42 expected columns plus one extra, for 43
    // in total, is rejected here even though every field would be found.
    if (columnCount != 42) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 42 but was " + columnCount);
    }
    // Records each column's type by name, so the type checks further down can look up a field
    // without knowing its position.
    Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    columnIndices = new HashMap<String, Long>();
    // Any name that the table cannot find comes back as -1 and throws at once. The loop therefore
    // leaves columnIndices filled only when all 42 names resolve.
    for (String fieldName : getFieldNames()) {
      long index = table.getColumnIndex(fieldName);
      if (index == -1) {
        throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Recipe");
      }
      columnIndices.put(fieldName, index);
    }
    // Reached only after the loop above found every name, so none of these lookups can return -1.
    // Each static index is set to the column's real position in the stored table.
    INDEX_AUTHORVITA = table.getColumnIndex("authorVita");
    INDEX_AUTHORRESTAURANT = table.getColumnIndex("authorRestaurant");
    INDEX_AUTHORSIGNATUREIMAGE = table.getColumnIndex("authorSignatureImage");
    INDEX_ISFREE = table.getColumnIndex("isFree");
    INDEX_RECIPESMALLIMAGE = table.getColumnIndex("recipeSmallImage");
    INDEX_TITLE = table.getColumnIndex("title");
    INDEX_SEARCHFIELD = table.getColumnIndex("searchField");
    INDEX_INGREDIENTSCALORIES = table.getColumnIndex("ingredientsCalories");
    INDEX_INGREDIENTSCARBOHYDRATE = table.getColumnIndex("ingredientsCarbohydrate");
    INDEX_INGREDIENTSFAT = table.getColumnIndex("ingredientsFat");
    INDEX_INGREDIENTSPROTEIN = table.getColumnIndex("ingredientsProtein");
    INDEX_SERVINGSCOUNT = table.getColumnIndex("servingsCount");
    INDEX_UID = table.getColumnIndex("uid");
    INDEX_PACKAGEUID = table.getColumnIndex("packageUid");
    INDEX_PACKAGEORDER = table.getColumnIndex("packageOrder");
    INDEX_TIMEPREPARATION = table.getColumnIndex("timePreparation");
    INDEX_TIMEBAKING = table.getColumnIndex("timeBaking");
    INDEX_TIMERESTING = table.getColumnIndex("timeResting");
    INDEX_AUTHORNAME = table.getColumnIndex("authorName");
    INDEX_AUTHORTESTIMONIAL = table.getColumnIndex("authorTestimonial");
    INDEX_AUTHORIMAGE = table.getColumnIndex("authorImage");
    INDEX_WINETIPTYPE = table.getColumnIndex("wineTipType");
    INDEX_WINETIPNAME = table.getColumnIndex("wineTipName");
    INDEX_WINETIPYEAR = table.getColumnIndex("wineTipYear");
    INDEX_WINETIPDESCRIPTION = table.getColumnIndex("wineTipDescription");
    INDEX_DIFFICULTY = table.getColumnIndex("difficulty");
    INDEX_VIDEOLINK = table.getColumnIndex("videoLink");
    INDEX_SORT = table.getColumnIndex("sort");
    INDEX_RECIPEIMAGE = table.getColumnIndex("recipeImage");
    INDEX_RECIPEIMAGEHEIGHT = table.getColumnIndex("recipeImageHeight");
    INDEX_MEALTAGS = table.getColumnIndex("mealTags");
    INDEX_INGREDIENTTAGS = table.getColumnIndex("ingredientTags");
    INDEX_UTENSILS = table.getColumnIndex("utensils");
    INDEX_HOWTOVIDEOS = table.getColumnIndex("howToVideos");
    INDEX_STEPS = table.getColumnIndex("steps");
    INDEX_INGREDIENTS = table.getColumnIndex("ingredients");
    INDEX_CRAFTELEMENTID = table.getColumnIndex("craftElementId");
    INDEX_RECIPEURL = table.getColumnIndex("recipeUrl");
    INDEX_RECIPESHORTURL = table.getColumnIndex("recipeShortUrl");
    INDEX_ISFAVORITE = table.getColumnIndex("isFavorite");
    INDEX_NUMLIKES = table.getColumnIndex("numLikes");
    INDEX_NUMINCOOKBOOKS = table.getColumnIndex("numInCookbooks");

    // From here on, each field is checked first for presence and then for the column type its
    // accessor needs: STRING for String fields, INTEGER for both int and long fields, BOOLEAN for
    // boolean fields. The first mismatch throws, and the remaining fields are not checked. By the
    // time any of these checks can throw, columnIndices and the static indices have already been
    // reassigned from this table.
    if (!columnTypes.containsKey("authorVita")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authorVita'");
    }
    // The message names the Java type the model expects, here 'String', not the column type that
    // was found.
    if (columnTypes.get("authorVita") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authorVita'");
    }
    if (!columnTypes.containsKey("authorRestaurant")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authorRestaurant'");
    }
    if (columnTypes.get("authorRestaurant") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authorRestaurant'");
    }
    if (!columnTypes.containsKey("authorSignatureImage")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authorSignatureImage'");
    }
    if (columnTypes.get("authorSignatureImage") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authorSignatureImage'");
    }
    if (!columnTypes.containsKey("isFree")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFree'");
    }
    // BOOLEAN is required here; an INTEGER column holding 0 or 1 does not pass.
    if (columnTypes.get("isFree") != ColumnType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFree'");
    }
    if (!columnTypes.containsKey("recipeSmallImage")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipeSmallImage'");
    }
    if (columnTypes.get("recipeSmallImage") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'recipeSmallImage'");
    }
    if (!columnTypes.containsKey("title")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title'");
    }
    if (columnTypes.get("title") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title'");
    }
    if (!columnTypes.containsKey("searchField")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'searchField'");
    }
    if (columnTypes.get("searchField") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'searchField'");
    }
    if (!columnTypes.containsKey("ingredientsCalories")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredientsCalories'");
    }
    // int fields are backed by INTEGER columns, so this is the type an int field must have.
    if (columnTypes.get("ingredientsCalories") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ingredientsCalories'");
    }
    if (!columnTypes.containsKey("ingredientsCarbohydrate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredientsCarbohydrate'");
    }
    if (columnTypes.get("ingredientsCarbohydrate") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ingredientsCarbohydrate'");
    }
    if (!columnTypes.containsKey("ingredientsFat")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredientsFat'");
    }
    if (columnTypes.get("ingredientsFat") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ingredientsFat'");
    }
    if (!columnTypes.containsKey("ingredientsProtein")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredientsProtein'");
    }
    if (columnTypes.get("ingredientsProtein") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ingredientsProtein'");
    }
    if (!columnTypes.containsKey("servingsCount")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'servingsCount'");
    }
    if (columnTypes.get("servingsCount") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'servingsCount'");
    }
    if (!columnTypes.containsKey("uid")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid'");
    }
    if (columnTypes.get("uid") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid'");
    }
    if (!columnTypes.containsKey("packageUid")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packageUid'");
    }
    if (columnTypes.get("packageUid") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packageUid'");
    }
    if (!columnTypes.containsKey("packageOrder")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packageOrder'");
    }
    if (columnTypes.get("packageOrder") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'packageOrder'");
    }
    if (!columnTypes.containsKey("timePreparation")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timePreparation'");
    }
    if (columnTypes.get("timePreparation") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'timePreparation'");
    }
    if (!columnTypes.containsKey("timeBaking")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timeBaking'");
    }
    if (columnTypes.get("timeBaking") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'timeBaking'");
    }
    if (!columnTypes.containsKey("timeResting")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timeResting'");
    }
    if (columnTypes.get("timeResting") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'timeResting'");
    }
    if (!columnTypes.containsKey("authorName")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authorName'");
    }
    if (columnTypes.get("authorName") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authorName'");
    }
    if (!columnTypes.containsKey("authorTestimonial")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authorTestimonial'");
    }
    if (columnTypes.get("authorTestimonial") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authorTestimonial'");
    }
    if (!columnTypes.containsKey("authorImage")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authorImage'");
    }
    if (columnTypes.get("authorImage") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authorImage'");
    }
    if (!columnTypes.containsKey("wineTipType")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wineTipType'");
    }
    if (columnTypes.get("wineTipType") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wineTipType'");
    }
    if (!columnTypes.containsKey("wineTipName")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wineTipName'");
    }
    if (columnTypes.get("wineTipName") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wineTipName'");
    }
    if (!columnTypes.containsKey("wineTipYear")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wineTipYear'");
    }
    if (columnTypes.get("wineTipYear") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wineTipYear'");
    }
    if (!columnTypes.containsKey("wineTipDescription")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wineTipDescription'");
    }
    if (columnTypes.get("wineTipDescription") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wineTipDescription'");
    }
    if (!columnTypes.containsKey("difficulty")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'difficulty'");
    }
    if (columnTypes.get("difficulty") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'difficulty'");
    }
    if (!columnTypes.containsKey("videoLink")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoLink'");
    }
    if (columnTypes.get("videoLink") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoLink'");
    }
    if (!columnTypes.containsKey("sort")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sort'");
    }
    if (columnTypes.get("sort") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sort'");
    }
    if (!columnTypes.containsKey("recipeImage")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipeImage'");
    }
    if (columnTypes.get("recipeImage") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'recipeImage'");
    }
    if (!columnTypes.containsKey("recipeImageHeight")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipeImageHeight'");
    }
    if (columnTypes.get("recipeImageHeight") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'recipeImageHeight'");
    }
    if (!columnTypes.containsKey("mealTags")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mealTags'");
    }
    if (columnTypes.get("mealTags") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mealTags'");
    }
    if (!columnTypes.containsKey("ingredientTags")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredientTags'");
    }
    if (columnTypes.get("ingredientTags") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ingredientTags'");
    }
    if (!columnTypes.containsKey("utensils")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'utensils'");
    }
    if (columnTypes.get("utensils") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'utensils'");
    }
    if (!columnTypes.containsKey("howToVideos")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'howToVideos'");
    }
    if (columnTypes.get("howToVideos") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'howToVideos'");
    }
    if (!columnTypes.containsKey("steps")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'steps'");
    }
    if (columnTypes.get("steps") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'steps'");
    }
    if (!columnTypes.containsKey("ingredients")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredients'");
    }
    if (columnTypes.get("ingredients") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ingredients'");
    }
    if (!columnTypes.containsKey("craftElementId")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'craftElementId'");
    }
    // A long field is also backed by an INTEGER column. Only the message text, 'long' instead of
    // 'int', differs from the int checks.
    if (columnTypes.get("craftElementId") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'craftElementId'");
    }
    if (!columnTypes.containsKey("recipeUrl")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipeUrl'");
    }
    if (columnTypes.get("recipeUrl") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'recipeUrl'");
    }
    if (!columnTypes.containsKey("recipeShortUrl")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipeShortUrl'");
    }
    if (columnTypes.get("recipeShortUrl") != ColumnType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'recipeShortUrl'");
    }
    if (!columnTypes.containsKey("isFavorite")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFavorite'");
    }
    if (columnTypes.get("isFavorite") != ColumnType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFavorite'");
    }
    if (!columnTypes.containsKey("numLikes")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numLikes'");
    }
    if (columnTypes.get("numLikes") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'numLikes'");
    }
    if (!columnTypes.containsKey("numInCookbooks")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numInCookbooks'");
    }
    if (columnTypes.get("numInCookbooks") != ColumnType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'numInCookbooks'");
    }
  }

  // The same table name used by initTable and validateTable.
  public static String getTableName() {
    return "class_Recipe";
  }

  // Returns the shared unmodifiable list itself, not a copy; its order matches the column order
  // initTable creates.
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  // Returns the live map that validateTable built, or null if validateTable has not run yet.
  public static Map<String,Long> getColumnIndices() {
    return columnIndices;
  }

  // Creates a new row, then copies each field whose key holds a non-null value. For org.json,
  // isNull is true both for a missing key and for an explicit JSON null, so both cases leave that
  // column as the new row has it. getInt, getLong and getBoolean throw JSONException when a value
  // cannot be read as that type, and the method stops at that field.
  public static Recipe createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // The row is created before any JSON is read. A JSONException thrown further down leaves this
    // row in the realm with only the fields read before the failure set.
    Recipe obj = realm.createObject(Recipe.class);
    if (!json.isNull("authorVita")) {
      obj.setAuthorVita(json.getString("authorVita"));
    }
    if (!json.isNull("authorRestaurant")) {
      obj.setAuthorRestaurant(json.getString("authorRestaurant"));
    }
    if (!json.isNull("authorSignatureImage")) {
      obj.setAuthorSignatureImage(json.getString("authorSignatureImage"));
    }
    // A boolean value is read with getBoolean; any value it cannot read as a boolean throws
    // JSONException here.
    if (!json.isNull("isFree")) {
      obj.setFree(json.getBoolean("isFree"));
    }
    if (!json.isNull("recipeSmallImage")) {
      obj.setRecipeSmallImage(json.getString("recipeSmallImage"));
    }
    if (!json.isNull("title")) {
      obj.setTitle(json.getString("title"));
    }
    if (!json.isNull("searchField")) {
      obj.setSearchField(json.getString("searchField"));
    }
    if (!json.isNull("ingredientsCalories")) {
      // getInt returns an int, which the setter widens into the INTEGER column.
      obj.setIngredientsCalories(json.getInt("ingredientsCalories"));
    }
    if (!json.isNull("ingredientsCarbohydrate")) {
      obj.setIngredientsCarbohydrate(json.getInt("ingredientsCarbohydrate"));
    }
    if (!json.isNull("ingredientsFat")) {
      obj.setIngredientsFat(json.getInt("ingredientsFat"));
    }
    if (!json.isNull("ingredientsProtein")) {
      obj.setIngredientsProtein(json.getInt("ingredientsProtein"));
    }
    if (!json.isNull("servingsCount")) {
      obj.setServingsCount(json.getInt("servingsCount"));
    }
    if (!json.isNull("uid")) {
      obj.setUid(json.getString("uid"));
    }
    if (!json.isNull("packageUid")) {
      obj.setPackageUid(json.getString("packageUid"));
    }
    if (!json.isNull("packageOrder")) {
      obj.setPackageOrder(json.getInt("packageOrder"));
    }
    if (!json.isNull("timePreparation")) {
      obj.setTimePreparation(json.getInt("timePreparation"));
    }
    if (!json.isNull("timeBaking")) {
      obj.setTimeBaking(json.getInt("timeBaking"));
    }
    if (!json.isNull("timeResting")) {
      obj.setTimeResting(json.getString("timeResting"));
    }
    if (!json.isNull("authorName")) {
      obj.setAuthorName(json.getString("authorName"));
    }
    if (!json.isNull("authorTestimonial")) {
      obj.setAuthorTestimonial(json.getString("authorTestimonial"));
    }
    if (!json.isNull("authorImage")) {
      obj.setAuthorImage(json.getString("authorImage"));
    }
    if (!json.isNull("wineTipType")) {
      obj.setWineTipType(json.getString("wineTipType"));
    }
    if (!json.isNull("wineTipName")) {
      obj.setWineTipName(json.getString("wineTipName"));
    }
    if (!json.isNull("wineTipYear")) {
      obj.setWineTipYear(json.getString("wineTipYear"));
    }
    if (!json.isNull("wineTipDescription")) {
      obj.setWineTipDescription(json.getString("wineTipDescription"));
    }
    if (!json.isNull("difficulty")) {
      obj.setDifficulty(json.getString("difficulty"));
    }
    if (!json.isNull("videoLink")) {
      obj.setVideoLink(json.getString("videoLink"));
    }
    if (!json.isNull("sort")) {
      obj.setSort(json.getInt("sort"));
    }
    if (!json.isNull("recipeImage")) {
      obj.setRecipeImage(json.getString("recipeImage"));
    }
    if (!json.isNull("recipeImageHeight")) {
      obj.setRecipeImageHeight(json.getInt("recipeImageHeight"));
    }
    if (!json.isNull("mealTags")) {
      obj.setMealTags(json.getString("mealTags"));
    }
    if (!json.isNull("ingredientTags")) {
      obj.setIngredientTags(json.getString("ingredientTags"));
    }
    if (!json.isNull("utensils")) {
      obj.setUtensils(json.getString("utensils"));
    }
    if (!json.isNull("howToVideos")) {
      obj.setHowToVideos(json.getString("howToVideos"));
    }
    if (!json.isNull("steps")) {
      obj.setSteps(json.getString("steps"));
    }
    if (!json.isNull("ingredients")) {
      obj.setIngredients(json.getString("ingredients"));
    }
    if (!json.isNull("craftElementId")) {
      // craftElementId is read with getLong, so the full 64-bit range passes through, unlike the
      // int fields above.
      obj.setCraftElementId(json.getLong("craftElementId"));
    }
    if (!json.isNull("recipeUrl")) {
      obj.setRecipeUrl(json.getString("recipeUrl"));
    }
    if (!json.isNull("recipeShortUrl")) {
      obj.setRecipeShortUrl(json.getString("recipeShortUrl"));
    }
    if (!json.isNull("isFavorite")) {
      obj.setFavorite(json.getBoolean("isFavorite"));
    }
    if (!json.isNull("numLikes")) {
      obj.setNumLikes(json.getInt("numLikes"));
    }
    if (!json.isNull("numInCookbooks")) {
      obj.setNumInCookbooks(json.getInt("numInCookbooks"));
    }
    // Returns the object from createObject, so callers receive an instance bound to the new row.
    return obj;
  }

  // Reads exactly one JSON object from the stream into a new row. The reader must be positioned
  // just before that object's opening brace, and it is left just after the closing brace. Names
  // are matched in any order. A name that is not a Recipe field, or a known field whose value is
  // null, has its value skipped. If a name appears twice, its setter runs twice and the later
  // value wins.
  public static Recipe createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // As with the JSONObject path, the row exists before parsing, so an IOException or parse error
    // further down leaves a partly filled row.
    Recipe obj = realm.createObject(Recipe.class);
    // Throws if the next token is not the start of an object, before any field is read.
    reader.beginObject();
    // Loops over name and value pairs until the object's closing brace; an empty object {} runs
    // the loop zero times and returns a row that keeps the values createObject gave it.
    while (reader.hasNext()) {
      String name = reader.nextName();
      // The peek test is needed because nextString, nextInt, nextLong and nextBoolean throw on a
      // NULL token. For example, for {"title":null,"x":1}, the title branch is not taken because
      // peek is NULL, so the null falls to skipValue; "x" matches no field and is skipped too.
      if (name.equals("authorVita") && reader.peek() != JsonToken.NULL) {
        obj.setAuthorVita(reader.nextString());
      } else if (name.equals("authorRestaurant") && reader.peek() != JsonToken.NULL) {
        obj.setAuthorRestaurant(reader.nextString());
      } else if (name.equals("authorSignatureImage") && reader.peek() != JsonToken.NULL) {
        obj.setAuthorSignatureImage(reader.nextString());
      } else if (name.equals("isFree") && reader.peek() != JsonToken.NULL) {
        // nextBoolean accepts only true or false tokens; anything else throws.
        obj.setFree(reader.nextBoolean());
      } else if (name.equals("recipeSmallImage") && reader.peek() != JsonToken.NULL) {
        obj.setRecipeSmallImage(reader.nextString());
      } else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
        obj.setTitle(reader.nextString());
      } else if (name.equals("searchField") && reader.peek() != JsonToken.NULL) {
        obj.setSearchField(reader.nextString());
      } else if (name.equals("ingredientsCalories") && reader.peek() != JsonToken.NULL) {
        // nextInt reads the token as an int and throws when it is not a number or does not fit an
        // int.
        obj.setIngredientsCalories(reader.nextInt());
      } else if (name.equals("ingredientsCarbohydrate") && reader.peek() != JsonToken.NULL) {
        obj.setIngredientsCarbohydrate(reader.nextInt());
      } else if (name.equals("ingredientsFat") && reader.peek() != JsonToken.NULL) {
        obj.setIngredientsFat(reader.nextInt());
      } else if (name.equals("ingredientsProtein") && reader.peek() != JsonToken.NULL) {
        obj.setIngredientsProtein(reader.nextInt());
      } else if (name.equals("servingsCount") && reader.peek() != JsonToken.NULL) {
        obj.setServingsCount(reader.nextInt());
      } else if (name.equals("uid") && reader.peek() != JsonToken.NULL) {
        obj.setUid(reader.nextString());
      } else if (name.equals("packageUid") && reader.peek() != JsonToken.NULL) {
        obj.setPackageUid(reader.nextString());
      } else if (name.equals("packageOrder") && reader.peek() != JsonToken.NULL) {
        obj.setPackageOrder(reader.nextInt());
      } else if (name.equals("timePreparation") && reader.peek() != JsonToken.NULL) {
        obj.setTimePreparation(reader.nextInt());
      } else if (name.equals("timeBaking") && reader.peek() != JsonToken.NULL) {
        obj.setTimeBaking(reader.nextInt());
      } else if (name.equals("timeResting") && reader.peek() != JsonToken.NULL) {
        obj.setTimeResting(reader.nextString());
      } else if (name.equals("authorName") && reader.peek() != JsonToken.NULL) {
        obj.setAuthorName(reader.nextString());
      } else if (name.equals("authorTestimonial") && reader.peek() != JsonToken.NULL) {
        obj.setAuthorTestimonial(reader.nextString());
      } else if (name.equals("authorImage") && reader.peek() != JsonToken.NULL) {
        obj.setAuthorImage(reader.nextString());
      } else if (name.equals("wineTipType") && reader.peek() != JsonToken.NULL) {
        obj.setWineTipType(reader.nextString());
      } else if (name.equals("wineTipName") && reader.peek() != JsonToken.NULL) {
        obj.setWineTipName(reader.nextString());
      } else if (name.equals("wineTipYear") && reader.peek() != JsonToken.NULL) {
        obj.setWineTipYear(reader.nextString());
      } else if (name.equals("wineTipDescription") && reader.peek() != JsonToken.NULL) {
        obj.setWineTipDescription(reader.nextString());
      } else if (name.equals("difficulty") && reader.peek() != JsonToken.NULL) {
        obj.setDifficulty(reader.nextString());
      } else if (name.equals("videoLink") && reader.peek() != JsonToken.NULL) {
        obj.setVideoLink(reader.nextString());
      } else if (name.equals("sort") && reader.peek() != JsonToken.NULL) {
        obj.setSort(reader.nextInt());
      } else if (name.equals("recipeImage") && reader.peek() != JsonToken.NULL) {
        obj.setRecipeImage(reader.nextString());
      } else if (name.equals("recipeImageHeight") && reader.peek() != JsonToken.NULL) {
        obj.setRecipeImageHeight(reader.nextInt());
      } else if (name.equals("mealTags") && reader.peek() != JsonToken.NULL) {
        obj.setMealTags(reader.nextString());
      } else if (name.equals("ingredientTags") && reader.peek() != JsonToken.NULL) {
        obj.setIngredientTags(reader.nextString());
      } else if (name.equals("utensils") && reader.peek() != JsonToken.NULL) {
        obj.setUtensils(reader.nextString());
      } else if (name.equals("howToVideos") && reader.peek() != JsonToken.NULL) {
        obj.setHowToVideos(reader.nextString());
      } else if (name.equals("steps") && reader.peek() != JsonToken.NULL) {
        obj.setSteps(reader.nextString());
      } else if (name.equals("ingredients") && reader.peek() != JsonToken.NULL) {
        obj.setIngredients(reader.nextString());
      } else if (name.equals("craftElementId") && reader.peek() != JsonToken.NULL) {
        // nextLong is used so that craftElementId keeps its full long range.
        obj.setCraftElementId(reader.nextLong());
      } else if (name.equals("recipeUrl") && reader.peek() != JsonToken.NULL) {
        obj.setRecipeUrl(reader.nextString());
      } else if (name.equals("recipeShortUrl") && reader.peek() != JsonToken.NULL) {
        obj.setRecipeShortUrl(reader.nextString());
      } else if (name.equals("isFavorite") && reader.peek() != JsonToken.NULL) {
        obj.setFavorite(reader.nextBoolean());
      } else if (name.equals("numLikes") && reader.peek() != JsonToken.NULL) {
        obj.setNumLikes(reader.nextInt());
      } else if (name.equals("numInCookbooks") && reader.peek() != JsonToken.NULL) {
        obj.setNumInCookbooks(reader.nextInt());
      } else {
        // Consumes the value whatever its kind, including a whole nested array or object, so the
        // next loop pass starts on the next name. Without this, the reader would be out of step
        // and the following nextName would fail.
        reader.skipValue();
      }
    }
    // Consumes the closing brace, so the caller's reader ends up positioned after this object.
    reader.endObject();
    return obj;
  }

  // Returns the object itself when it is already held by a realm at the same file path as the
  // target. Otherwise it hands off to copy, which always makes a new row. An object not yet in any
  // realm has no realm set and is always copied.
  public static Recipe copyOrUpdate(Realm realm, Recipe object, boolean update, Map<RealmObject,
      RealmObjectProxy> cache) {
    // Paths are compared rather than Realm instances, so an object from another Realm instance
    // opened on the same file counts as already present and is not copied.
    if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
      return object;
    }
    return copy(realm, object, update, cache);
  }

  // Makes a new row in realm and copies all 42 fields into it from newObject, which may or may not
  // be held by a realm. Null strings are stored as empty strings, so each string column of the new
  // row holds a non-null value. Primitive fields are copied as they are. Returns the new bound
  // instance.
  public static Recipe copy(Realm realm, Recipe newObject, boolean update, Map<RealmObject,
      RealmObjectProxy> cache) {
    Recipe realmObject = realm.createObject(Recipe.class);
    // Records the source object against its new copy in the caller's cache. The mapping is added
    // before any field is copied, so it exists even if a later setter throws.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    // Each string field follows this null-to-empty rule. For example, a source title of null
    // becomes an empty title in the copy, while "Soup" is copied as "Soup".
    realmObject.setAuthorVita(newObject.getAuthorVita() != null ? newObject.getAuthorVita() : "");
    realmObject.setAuthorRestaurant(newObject.getAuthorRestaurant() != null ? newObject.getAuthorRestaurant() : "");
    realmObject.setAuthorSignatureImage(newObject.getAuthorSignatureImage() != null ? newObject.getAuthorSignatureImage() : "");
    // Primitives need no null check: booleans and numbers go straight across.
    realmObject.setFree(newObject.isFree());
    realmObject.setRecipeSmallImage(newObject.getRecipeSmallImage() != null ? newObject.getRecipeSmallImage() : "");
    realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
    realmObject.setSearchField(newObject.getSearchField() != null ? newObject.getSearchField() : "");
    realmObject.setIngredientsCalories(newObject.getIngredientsCalories());
    realmObject.setIngredientsCarbohydrate(newObject.getIngredientsCarbohydrate());
    realmObject.setIngredientsFat(newObject.getIngredientsFat());
    realmObject.setIngredientsProtein(newObject.getIngredientsProtein());
    realmObject.setServingsCount(newObject.getServingsCount());
    realmObject.setUid(newObject.getUid() != null ? newObject.getUid() : "");
    realmObject.setPackageUid(newObject.getPackageUid() != null ? newObject.getPackageUid() : "");
    realmObject.setPackageOrder(newObject.getPackageOrder());
    realmObject.setTimePreparation(newObject.getTimePreparation());
    realmObject.setTimeBaking(newObject.getTimeBaking());
    realmObject.setTimeResting(newObject.getTimeResting() != null ? newObject.getTimeResting() : "");
    realmObject.setAuthorName(newObject.getAuthorName() != null ? newObject.getAuthorName() : "");
    realmObject.setAuthorTestimonial(newObject.getAuthorTestimonial() != null ? newObject.getAuthorTestimonial() : "");
    realmObject.setAuthorImage(newObject.getAuthorImage() != null ? newObject.getAuthorImage() : "");
    realmObject.setWineTipType(newObject.getWineTipType() != null ? newObject.getWineTipType() : "");
    realmObject.setWineTipName(newObject.getWineTipName() != null ? newObject.getWineTipName() : "");
    realmObject.setWineTipYear(newObject.getWineTipYear() != null ? newObject.getWineTipYear() : "");
    realmObject.setWineTipDescription(newObject.getWineTipDescription() != null ? newObject.getWineTipDescription() : "");
    realmObject.setDifficulty(newObject.getDifficulty() != null ? newObject.getDifficulty() : "");
    realmObject.setVideoLink(newObject.getVideoLink() != null ? newObject.getVideoLink() : "");
    realmObject.setSort(newObject.getSort());
    realmObject.setRecipeImage(newObject.getRecipeImage() != null ? newObject.getRecipeImage() : "");
    realmObject.setRecipeImageHeight(newObject.getRecipeImageHeight());
    realmObject.setMealTags(newObject.getMealTags() != null ? newObject.getMealTags() : "");
    realmObject.setIngredientTags(newObject.getIngredientTags() != null ? newObject.getIngredientTags() : "");
    realmObject.setUtensils(newObject.getUtensils() != null ? newObject.getUtensils() : "");
    realmObject.setHowToVideos(newObject.getHowToVideos() != null ? newObject.getHowToVideos() : "");
    realmObject.setSteps(newObject.getSteps() != null ? newObject.getSteps() : "");
    realmObject.setIngredients(newObject.getIngredients() != null ? newObject.getIngredients() : "");
    // The long value is copied whole, with no narrowing.
    realmObject.setCraftElementId(newObject.getCraftElementId());
    realmObject.setRecipeUrl(newObject.getRecipeUrl() != null ? newObject.getRecipeUrl() : "");
    realmObject.setRecipeShortUrl(newObject.getRecipeShortUrl() != null ? newObject.getRecipeShortUrl() : "");
    realmObject.setFavorite(newObject.isFavorite());
    realmObject.setNumLikes(newObject.getNumLikes());
    realmObject.setNumInCookbooks(newObject.getNumInCookbooks());
    return realmObject;
  }

  // Overwrites every one of the 42 columns of the existing realmObject with newObject's values,
  // uid included, using the same null-to-empty rule for strings as copy. No row is created, and
  // the same realmObject is returned.
  static Recipe update(Realm realm, Recipe realmObject, Recipe newObject, Map<RealmObject, RealmObjectProxy> cache) {
    realmObject.setAuthorVita(newObject.getAuthorVita() != null ? newObject.getAuthorVita() : "");
    realmObject.setAuthorRestaurant(newObject.getAuthorRestaurant() != null ? newObject.getAuthorRestaurant() : "");
    realmObject.setAuthorSignatureImage(newObject.getAuthorSignatureImage() != null ? newObject.getAuthorSignatureImage() : "");
    realmObject.setFree(newObject.isFree());
    realmObject.setRecipeSmallImage(newObject.getRecipeSmallImage() != null ? newObject.getRecipeSmallImage() : "");
    realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
    realmObject.setSearchField(newObject.getSearchField() != null ? newObject.getSearchField() : "");
    realmObject.setIngredientsCalories(newObject.getIngredientsCalories());
    realmObject.setIngredientsCarbohydrate(newObject.getIngredientsCarbohydrate());
    realmObject.setIngredientsFat(newObject.getIngredientsFat());
    realmObject.setIngredientsProtein(newObject.getIngredientsProtein());
    realmObject.setServingsCount(newObject.getServingsCount());
    realmObject.setUid(newObject.getUid() != null ? newObject.getUid() : "");
    realmObject.setPackageUid(newObject.getPackageUid() != null ? newObject.getPackageUid() : "");
    realmObject.setPackageOrder(newObject.getPackageOrder());
    realmObject.setTimePreparation(newObject.getTimePreparation());
    realmObject.setTimeBaking(newObject.getTimeBaking());
    realmObject.setTimeResting(newObject.getTimeResting() != null ? newObject.getTimeResting() : "");
    realmObject.setAuthorName(newObject.getAuthorName() != null ? newObject.getAuthorName() : "");
    realmObject.setAuthorTestimonial(newObject.getAuthorTestimonial() != null ? newObject.getAuthorTestimonial() : "");
    realmObject.setAuthorImage(newObject.getAuthorImage() != null ? newObject.getAuthorImage() : "");
    realmObject.setWineTipType(newObject.getWineTipType() != null ? newObject.getWineTipType() : "");
    realmObject.setWineTipName(newObject.getWineTipName() != null ? newObject.getWineTipName() : "");
    realmObject.setWineTipYear(newObject.getWineTipYear() != null ? newObject.getWineTipYear() : "");
    realmObject.setWineTipDescription(newObject.getWineTipDescription() != null ? newObject.getWineTipDescription() : "");
    realmObject.setDifficulty(newObject.getDifficulty() != null ? newObject.getDifficulty() : "");
    realmObject.setVideoLink(newObject.getVideoLink() != null ? newObject.getVideoLink() : "");
    realmObject.setSort(newObject.getSort());
    realmObject.setRecipeImage(newObject.getRecipeImage() != null ? newObject.getRecipeImage() : "");
    realmObject.setRecipeImageHeight(newObject.getRecipeImageHeight());
    realmObject.setMealTags(newObject.getMealTags() != null ? newObject.getMealTags() : "");
    realmObject.setIngredientTags(newObject.getIngredientTags() != null ? newObject.getIngredientTags() : "");
    realmObject.setUtensils(newObject.getUtensils() != null ? newObject.getUtensils() : "");
    realmObject.setHowToVideos(newObject.getHowToVideos() != null ? newObject.getHowToVideos() : "");
    realmObject.setSteps(newObject.getSteps() != null ? newObject.getSteps() : "");
    realmObject.setIngredients(newObject.getIngredients() != null ? newObject.getIngredients() : "");
    realmObject.setCraftElementId(newObject.getCraftElementId());
    realmObject.setRecipeUrl(newObject.getRecipeUrl() != null ? newObject.getRecipeUrl() : "");
    realmObject.setRecipeShortUrl(newObject.getRecipeShortUrl() != null ? newObject.getRecipeShortUrl() : "");
    realmObject.setFavorite(newObject.isFavorite());
    realmObject.setNumLikes(newObject.getNumLikes());
    realmObject.setNumInCookbooks(newObject.getNumInCookbooks());
    return realmObject;
  }

  // Returns "Invalid object" for an instance that is no longer valid, before any getter could run
  // its realm check. Otherwise it lists every field in FIELD_NAMES order as {name:value} entries
  // inside "Recipe = [" and "]". A null string value prints as "null".
  @Override
  public String toString() {
    if (!isValid()) {
      return "Invalid object";
    }
    // For a row whose title is "Soup", the output holds the entry {title:Soup}, separated from its
    // neighbours by commas.
    StringBuilder stringBuilder = new StringBuilder("Recipe = [");
    stringBuilder.append("{authorVita:");
    stringBuilder.append(getAuthorVita());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authorRestaurant:");
    stringBuilder.append(getAuthorRestaurant());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authorSignatureImage:");
    stringBuilder.append(getAuthorSignatureImage());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFree:");
    stringBuilder.append(isFree());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recipeSmallImage:");
    stringBuilder.append(getRecipeSmallImage());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getTitle());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{searchField:");
    stringBuilder.append(getSearchField());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ingredientsCalories:");
    stringBuilder.append(getIngredientsCalories());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ingredientsCarbohydrate:");
    stringBuilder.append(getIngredientsCarbohydrate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ingredientsFat:");
    stringBuilder.append(getIngredientsFat());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ingredientsProtein:");
    stringBuilder.append(getIngredientsProtein());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{servingsCount:");
    stringBuilder.append(getServingsCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uid:");
    stringBuilder.append(getUid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{packageUid:");
    stringBuilder.append(getPackageUid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{packageOrder:");
    stringBuilder.append(getPackageOrder());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timePreparation:");
    stringBuilder.append(getTimePreparation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeBaking:");
    stringBuilder.append(getTimeBaking());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeResting:");
    stringBuilder.append(getTimeResting());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authorName:");
    stringBuilder.append(getAuthorName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authorTestimonial:");
    stringBuilder.append(getAuthorTestimonial());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{authorImage:");
    stringBuilder.append(getAuthorImage());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wineTipType:");
    stringBuilder.append(getWineTipType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wineTipName:");
    stringBuilder.append(getWineTipName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wineTipYear:");
    stringBuilder.append(getWineTipYear());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wineTipDescription:");
    stringBuilder.append(getWineTipDescription());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{difficulty:");
    stringBuilder.append(getDifficulty());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoLink:");
    stringBuilder.append(getVideoLink());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sort:");
    stringBuilder.append(getSort());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recipeImage:");
    stringBuilder.append(getRecipeImage());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recipeImageHeight:");
    stringBuilder.append(getRecipeImageHeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mealTags:");
    stringBuilder.append(getMealTags());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ingredientTags:");
    stringBuilder.append(getIngredientTags());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{utensils:");
    stringBuilder.append(getUtensils());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{howToVideos:");
    stringBuilder.append(getHowToVideos());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{steps:");
    stringBuilder.append(getSteps());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ingredients:");
    stringBuilder.append(getIngredients());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{craftElementId:");
    stringBuilder.append(getCraftElementId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recipeUrl:");
    stringBuilder.append(getRecipeUrl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recipeShortUrl:");
    stringBuilder.append(getRecipeShortUrl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFavorite:");
    stringBuilder.append(isFavorite());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numLikes:");
    stringBuilder.append(getNumLikes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numInCookbooks:");
    stringBuilder.append(getNumInCookbooks());
    stringBuilder.append("}");
    // Commas are appended only between entries, so the last entry {numInCookbooks:...} is followed
    // directly by the closing bracket.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Builds the hash from realm path, table name and row index using the 17 and 31 multiply-and-add
  // scheme. This matches equals: two equal instances share all three values and so the same hash.
  // Field values are not used, so editing a field does not change the hash.
  @Override
  public int hashCode() {
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    int result = 17;
    // A null path or table name adds 0 instead of calling hashCode on null.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. For
    // example, row 5 gives 5 ^ 0 = 5. Row 4294967299 (2^32 + 3) gives 4294967299 ^ 1 = 4294967298,
    // which casts to 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  // Two instances are equal when they point at the same row: same realm path, same table name and
  // same row index. Contents are never compared, so two rows with identical fields are not equal.
  // Two instances from different Realm instances on the same file and row are equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class equality is required, so a Recipe that is not this class is never equal to one,
    // even if its fields match.
    if (o == null || getClass() != o.getClass()) return false;

    RecipeRealmProxy aRecipe = (RecipeRealmProxy)o;

    String path = realm.getPath();
    String otherPath = aRecipe.realm.getPath();
    // Null-safe comparison: two null paths count as equal, and a null path never equals a non-null
    // one.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aRecipe.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared last, after the path and table checks have already ruled out rows
    // in different realms or tables.
    if (row.getIndex() != aRecipe.row.getIndex()) return false;

    return true;
  }

}
