/*
 * Room database exposing six DAOs: draft ingredients, media, recipes, steps, utensils and
 * DraftUltronIdDao. Room generates the subclass that implements each abstract accessor, and
 * callers reach the tables only through these DAOs.
 */
package com.solrilia.kitchenstories.room;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.dao.DraftIngredientDao;
import com.solrilia.kitchenstories.room.dao.DraftMediaDao;
import com.solrilia.kitchenstories.room.dao.DraftRecipeDao;
import com.solrilia.kitchenstories.room.dao.DraftStepDao;
import com.solrilia.kitchenstories.room.dao.DraftUltronIdDao;
import com.solrilia.kitchenstories.room.dao.DraftUtensilDao;

public abstract class DraftDb extends RoomDatabase {
  public abstract DraftIngredientDao draftIngredientDao();

  public abstract DraftMediaDao draftMediaDao();

  public abstract DraftRecipeDao draftRecipeDao();

  public abstract DraftStepDao draftStepDao();

  public abstract DraftUltronIdDao draftUltronIdDao();

  public abstract DraftUtensilDao draftUtensilDao();
}
