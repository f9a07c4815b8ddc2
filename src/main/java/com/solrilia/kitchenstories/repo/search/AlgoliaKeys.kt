package com.solrilia.kitchenstories.repo.search
