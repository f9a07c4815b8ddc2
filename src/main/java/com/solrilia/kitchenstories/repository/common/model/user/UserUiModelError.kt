/*
 * Failed user state with no fields; its constructor is protected, not public.
 */
package com.solrilia.kitchenstories.repository.common.model.user

class UserUiModelError protected constructor() : UserUiModel()
