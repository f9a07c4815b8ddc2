package com.solrilia.kitchenstories.ui
