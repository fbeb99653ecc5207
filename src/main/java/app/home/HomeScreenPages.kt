/*
 * Holds two fixed home screen layouts as typed Page objects, each built by parsing an embedded raw
 * JSON string with the Gson instance made from ConfiguredGsonBuilder's builder after setLenient.
 * Both properties are initialized together the first time HomeScreenPages is touched, so the JSON
 * for communityPage is parsed even when only gardensPage is read. If a parse error is thrown
 * during that initialization, it surfaces as an initializer error on first access to the object.
 * The strings are Kotlin raw strings: a backslash reaches the JSON parser unchanged, but a dollar
 * sign would start a Kotlin template.
 */
package app.home

import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.ui.homescreen.models.Page

// Static sample home screen layouts, parsed once from embedded JSON.
object HomeScreenPages {
    
    /**
     * Built once, when the object initializes, and returned as the same instance on every read.
     * Each layout gets its own new Gson instance. Gson by default skips JSON keys that match no
     * field, so a misspelled key drops its value without failing. The data includes fractional
     * column counts such as 1.5 and 2.1, so the field that receives them must accept non-integer
     * numbers. It also includes an explicit null image on one event card and a null go_to in the
     * sidebar. The sidebar's is_visible list sits after its items array, and the order of keys
     * does not change how Gson binds them.
     */
    val gardensPage: Page = ConfiguredGsonBuilder().getBuilder().setLenient().create().fromJson(
        """
{
    "main_content": {
    "items": [
    {
        "component_type": "hero",
        "cover": {
        "id": "hero_image",
        "name": "hero_image",
        "url": "https://portal.example/file/960d8e11-a2f9-4710-b725-53f3a740bfe6"
    },
        "title": "The gardens",
        "sub_title": "Join the community",
        "entity_info": {
            "title": "Example Company",
            "sub_title": "Example Street 1",
            "entity_type": "company",
            "image": {
            "id": "94e3383a-7dbb-44c4-96a3-c03c0005400a",
            "name": "company_thumb.png",
            "url": "https://portal.example/file/7be72d4d-bbd1-4960-9c1a-805ef34bf45f"
        }
        },
        "environment_switch": {
            "type": "navigation",
            "url": "todo"
        }
    },
    {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Discover",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "https://portal.example/discover"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 1.5,
            "rows": 2
        },
        {
            "screen_size": "medium",
            "type": "grid",
            "columns": 3,
            "rows": 2
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 3,
            "rows": 2
        }
        ],
        "items": [
        {
            "component_type": "discover_card",
            "title": "Open door",
            "icon": "ic-sc_key",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/open_door"
        }
        },
        {
            "component_type": "discover_card",
            "title": "Issue reporting",
            "icon": "ic-sc_tools",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/services/issues"
        }
        },
        {
            "component_type": "discover_card",
            "title": "Forms",
            "icon": "ic-sc_papers",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/issue_reporting"
        }
        },
        {
            "component_type": "discover_card",
            "title": "Timeline",
            "icon": "ic-sc_annotation",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/issue_reporting"
        }
        },
        {
            "component_type": "discover_card",
            "title": "Book Flex Space",
            "icon": "ic-sc_template",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/issue_reporting"
        }
        },
        {
            "component_type": "discover_card",
            "title": "Post & Parcels",
            "icon": "ic-sc_archive",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/issue_reporting"
        }
        }
        ]
    }
    },
    {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Upcoming events",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "/timeline"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 1.25,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "slider",
            "columns": 2.1,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 3,
            "rows": 1
        }
        ],
        "items": [
        {
            "component_type": "event_card",
            "title": "No waste workshop",
            "date": "19-04-2024, 18:30 - 20:30",
            "location": "Creative Space",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/event/1"
        },
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/9d646938-71a8-48a3-92db-756793d5c5be"
        }
        },
        {
            "component_type": "event_card",
            "title": "Updates in rental prices",
            "date": "28-04-2024, 21:00 - 23:00",
            "location": "Common space",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/event/2"
        },
            "image": null
        },
        {
            "component_type": "event_card",
            "title": "Cooking Workshop",
            "date": "10-05-2024, 18:30 - 20:30",
            "location": "Creative Space",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/event/3"
        },
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/311491d4-2174-4794-9052-165c5c8947d7"
        }
        }
        ]
    }
    },
    {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Favorite discounts",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "/discounts"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 1.25,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "grid",
            "columns": 2,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 3,
            "rows": 1
        }
        ],
        "items": [
        {
            "component_type": "discount_card",
            "entity_info": {
            "title": "Example Company",
            "sub_title": "Example Street 1",
            "entity_type": "company",
            "image": {
            "id": "94e3383a-7dbb-44c4-96a3-c03c0005400a",
            "name": "company_thumb.png",
            "url": "https://portal.example/file/7be72d4d-bbd1-4960-9c1a-805ef34bf45f"
        }
        },
            "title": "25% discount",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/discount/1"
        }
        },
        {
            "component_type": "discount_card",
            "entity_info": {
            "title": "Example Company",
            "sub_title": "Example Street 1",
            "entity_type": "company",
            "image": {
            "id": "94e3383a-7dbb-44c4-96a3-c03c0005400a",
            "name": "company_thumb.png",
            "url": "https://portal.example/file/7be72d4d-bbd1-4960-9c1a-805ef34bf45f"
        }
        },
            "title": "25% discount",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/discount/2"
        }
        }
        ]
    }
    },
     {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Favorite discounts",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "/discounts"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 1,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "grid",
            "columns": 1,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 1,
            "rows": 1
        }
        ],
        "items": [
      {
         "component_type": "empty_state",
         "title": "Explore our discounts and favourite the best to never miss out.",
         "description": "Try adjusting your search or filters.",
         "icon": "ic-sc_discount",
         "button": {
         "variant": "secondary",
         "text": "Explore discounts",
         "on_click": {
          "type": "navigation",
           "url": "https://portal.example/home"
        }
        }
        }
        ]
    }
    },
         {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Favorite discounts",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "/discounts"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 1,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "grid",
            "columns": 1,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 1,
            "rows": 1
        }
        ],
        "items": [
      {
         "component_type": "empty_state",
         "title": "Explore our discounts and favourite the best to never miss out.",
         "description": "Try adjusting your search or filters.",
         "icon": "ic-sc_discount",
         "button": {
         "variant": "primary",
         "text": "Explore discounts",
         "on_click": {
          "type": "navigation",
           "url": "https://portal.example/home"
        }
        }
        }
        ]
    }
    },
    {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Latest messages",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "/timeline"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 1.25,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "slider",
            "columns": 2,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "highlight_grid",
            "columns": 2,
            "rows": 1
        }
        ],
        "items": [
        {
            "size": "large",
            "component_type": "message_card",
            "image": {
            "id": "message_image",
            "name": "message_image",
            "url": "https://portal.example/file/9d646938-71a8-48a3-92db-756793d5c5be"
        },
            "title": "Hipster Ipsum",
            "content": "<p>The Gardens <a>welcomes</a> a new family! Congratulations Ann, Bob, Carl and Dee on your new home! We wish you good luck with the move. Let us know if you need help.</p>",
            "message_type": "info",
            "message_type_icon": "ic-sc_mail",
            "created_by": "Community Management",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/message/1"
        }
        },
        {
            "size": "small",
            "component_type": "message_card",
            "image": null,
            "title": "Fire Risk Assessment and Health & Safety Risk Assessment",
            "content": "A handcrafted, small-batch, artisinal pour-over version of the classic lorem ipsum generator, Hipster Ipsum will give your mocks that blue collar touch.",
            "message_type": "update",
            "message_type_icon": "ic-sc_calendar",
            "created_by": "Community Management",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/update/1"
        }
        },
        {
            "size": "small",
            "component_type": "message_card",
            "image": null,
            "title": "New years party 2024",
            "content": "A celebration party for the new year. We will have a DJ, drinks and snacks. We hope to see you there!",
            "message_type": "event",
            "message_type_icon": "ic-sc_calendar",
            "created_by": "Community Management",
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/update/1"
        }
        }
        ]
    }
    },
    {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Member groups",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "https://portal.example/members"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 2.5,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "grid",
            "columns": 3,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 5,
            "rows": 1
        }
        ],
        "items": [
        {
            "component_type": "group_card",
            "title": "Shops",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/a300a647-2a2a-4b93-860a-10a391de7d7d"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/group/1"
        }
        },
        {
            "component_type": "group_card",
            "title": "Buildings I",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/ee68e0a6-fb54-4751-8ef9-8dda528ea349"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/group/2"
        }
        },
        {
            "component_type": "group_card",
            "title": "Buildings II",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/969e9364-3100-498d-82a4-34f629381754"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/group/3"
        }
        }
        ]
    }
    },
    {
        "component_type": "widget",
        "variant": "transparent",
        "title": "Meet the team",
        "is_visible": [
        "small",
        "medium",
        "large"
        ],
        "go_to": {
        "type": "navigation",
        "url": "/members"
    },
        "content": {
        "component_type": "grid",
        "responsive": [
        {
            "screen_size": "small",
            "type": "slider",
            "columns": 2.5,
            "rows": 1
        },
        {
            "screen_size": "medium",
            "type": "slider",
            "columns": 3,
            "rows": 1
        },
        {
            "screen_size": "large",
            "type": "grid",
            "columns": 6,
            "rows": 1
        }
        ],
        "items": [
        {
            "component_type": "user_card",
            "name": "Jane Doe",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/1b33b291-fd32-4364-a48c-76b5b536be54"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/members/1"
        }
        },
        {
            "component_type": "user_card",
            "name": "John Doe",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/4cb59162-83a1-4aba-b428-61cc77502c0d"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/members/2"
        }
        },
        {
            "component_type": "user_card",
            "name": "Sam Sample",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/6c470bbe-33da-43fa-a720-abfc14c996f1"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/members/3"
        }
        },
        {
            "component_type": "user_card",
            "name": "Alex Example",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/19420a24-4e16-42ea-9f89-c45e9225fd29"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/members/4"
        }
        },
        {
            "component_type": "user_card",
            "name": "Pat Placeholder",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/df5583bc-1d8a-46d8-a018-ee3627fece7c"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/members/5"
        }
        },
        {
            "component_type": "user_card",
            "name": "Chris Demo",
            "image": {
            "id": "hero_image",
            "name": "hero_image",
            "url": "https://portal.example/file/dd0d0996-9fbc-4a7c-b4da-1bbed9f79ccb"
        },
            "on_click": {
            "type": "navigation",
            "url": "https://portal.example/members/6"
        }
        }
        ]
    }
    }
    ]
},
"sidebar_content": {
  "items": [
    {
      "component_type": "widget",
      "variant": "transparent",
      "title": "For You",
      "is_visible": [
        "small",
        "medium",
        "large"
        ],
      "go_to": null,
      "content": {
        "component_type": "list",
        "items": [
          {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "Open"
            },
            "title": "Tenant Satisfaction Survey",
            "sub_title": "01.01.2024, 9:00",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/survey/1"
            }
          },
          {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "Rate"
            },
            "title": "How would you rate our service for issue {issue}?",
            "sub_title": "Broken Window",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/survey/1"
            }
          },
          {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "positive",
              "text": "Attending"
            },
            "title": "Friday Cinema Night",
            "sub_title": "01.01.2024, 9:00 - 12:00",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/event/1"
            }
          },
          {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "positive",
              "text": "Upcoming"
            },
            "title": "Co-Working",
            "sub_title": "Zugspitze",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/event/1"
            }
          },
           {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "User Input"
            },
            "title": "Key copies",
            "sub_title": "New Keys",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          },
           {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "User Input"
            },
            "title": "Key copies",
            "sub_title": "New Keys",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          },
           {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "User Input"
            },
            "title": "Key copies",
            "sub_title": "New Keys",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          },
           {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "User Input"
            },
            "title": "Key copies",
            "sub_title": "New Keys",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          },
           {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "User Input"
            },
            "title": "Key copies",
            "sub_title": "New Keys",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          },
          {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "negative",
              "text": "User Input"
            },
            "title": "Key copies",
            "sub_title": "New Keys",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          },
          {
            "component_type": "for_you_card",
            "variant": "filled",
            "label": {
              "variant": "warning",
              "text": "In Progress"
            },
            "title": "Common Space: Leaking Water",
            "sub_title": "Broken Windows",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/services/issues"
            }
          }
        ]
      }
    }
  ],
      "is_visible": ["medium","large"]
}
}
""", Page::class.java)


    // Second sample layout; parsed at load time but not exposed.
    private val communityPage:Page = ConfiguredGsonBuilder().getBuilder().setLenient().create().fromJson(  """
{
  "sidebar_content": {
    "items": [
      {
        "component_type": "widget",
        "title": "For you",
        "content": {
          "component_type": "list",
          "items": [
            {
              "component_type": "for_you_card",
              "variant": "filled",
              "title": "Join our 30-day sport challenge!",
              "sub_title": "20 Nov 2024, 10:00 - 20 Dec 2024, 20:00",
              "label": {
                "variant": "positive",
                "text": "Attending"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730302599912882"
              }
            }
          ]
        },
        "go_to": null,
        "is_visible": [
          "medium",
          "large"
        ],
        "variant": "filled"
      }
    ],
    "is_visible": [
      "medium",
      "large"
    ]
  },
  "main_content": {
    "items": [
      {
        "component_type": "hero",
        "title": "The Home Screen",
        "sub_title": "Living towards a better future",
        "cover": {
          "id": "311731512147192890",
          "name": "thegardens.png",
          "url": "https://portal.example/file/8c65190e-65a0-4eb9-aa5d-92b15cdf7ee5/l"
        },
        "entity_info": {
          "title": "The Home Screen",
          "sub_title": "Example Street 1",
          "entity_type": "community",
          "image": {
            "id": "94e3383a-7dbb-44c4-96a3-c03c0005400a",
            "name": "thegardens.png",
            "url": "https://portal.example/file/74b9b312-c1f8-4aed-9e1a-3f0520067f8d/s"
          }
        }
      },
      {
        "component_type": "widget",
        "title": "For you",
        "content": {
          "component_type": "grid",
          "responsive": [
            {
              "screen_size": "small",
              "type": "slider",
              "columns": 1.5,
              "rows": 1
            }
          ],
          "items": [
            {
              "component_type": "for_you_card",
              "variant": "outlined",
              "title": "Join our 30-day sport challenge!",
              "sub_title": "20 Nov 2024, 10:00 - 20 Dec 2024, 20:00",
              "label": {
                "variant": "positive",
                "text": "Attending"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730302599912882"
              }
            }
          ]
        },
        "go_to": null,
        "is_visible": [
          "small"
        ],
        "variant": "transparent"
      },
      {
        "component_type": "widget",
        "title": "Discover",
        "content": {
          "component_type": "grid",
          "responsive": [
            {
              "screen_size": "small",
              "type": "slider",
              "columns": 1.5,
              "rows": 2
            },
            {
              "screen_size": "medium",
              "type": "grid",
              "columns": 2,
              "rows": 6
            },
            {
              "screen_size": "large",
              "type": "grid",
              "columns": 3,
              "rows": 4
            }
          ],
          "items": [
            {
              "component_type": "discover_card",
              "title": "Parcels & Packages",
              "icon": "ic-sc_archive",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/services/451731512147802267"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Timeline",
              "icon": "ic-sc_annotation",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/journal"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Members",
              "icon": "ic-sc_users",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/about"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Events",
              "icon": "ic-sc_calendar",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/events"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Files",
              "icon": "ic-sc_folder",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/files"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Bike rental",
              "icon": "ic-sc_bike",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/booking/451731512203795012"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Co-working Space",
              "icon": "ic-sc_chair",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/booking/451731512204120132"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Facility Services",
              "icon": "ic-sc_soap",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/booking/451731512204856819"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Issue reporting",
              "icon": "ic-sc_tools",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/issues"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Forms",
              "icon": "ic-sc_papers",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/forms/451731512206006024"
              }
            },
            {
              "component_type": "discover_card",
              "title": "Salto KS",
              "icon": "ic-sc_key",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/saltoks/451731512206873147"
              }
            }
          ]
        },
        "go_to": {
          "type": "navigation",
          "url": "https://portal.example/111731512146842649/discover"
        },
        "is_visible": [
          "small",
          "medium",
          "large"
        ],
        "variant": "transparent"
      },
      {
        "component_type": "widget",
        "title": "Events",
        "content": {
          "component_type": "grid",
          "responsive": [
            {
              "screen_size": "small",
              "type": "slider",
              "columns": 1.25,
              "rows": 1
            },
            {
              "screen_size": "medium",
              "type": "slider",
              "columns": 2.1,
              "rows": 1
            },
            {
              "screen_size": "large",
              "type": "slider",
              "columns": 3,
              "rows": 1
            }
          ],
          "items": [
            {
              "component_type": "event_card",
              "title": "Join our 30-day sport challenge!",
              "date": "20 Nov 2024, 10:00 - 20 Dec 2024, 20:00",
              "location": "Urban Fitness",
              "image": {
                "id": "311731512199950440",
                "name": "sportchallengeresi.png",
                "url": "https://portal.example/file/977a0d20-3a14-4188-8d43-7413fdffa771/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730302599912882"
              }
            },
            {
              "component_type": "event_card",
              "title": "KIDS POOL PARTY",
              "date": "20 Nov 2024 15:00 - 18:00",
              "location": "Community Pool",
              "image": {
                "id": "311731512199847337",
                "name": "kidspoolparty.png",
                "url": "https://portal.example/file/4afe9f25-3ecc-4131-b7f8-39eb224b129f/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730648199806898"
              }
            },
            {
              "component_type": "event_card",
              "title": "Workshop Urban Greenery",
              "date": "25 Nov 2024 18:00 - 21:00",
              "location": "Communal Room",
              "image": {
                "id": "311731512199049428",
                "name": "urbangreeneryworkshop.png",
                "url": "https://portal.example/file/d18460ba-b1c4-4e47-8797-d8aa215ff2b4/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731512198967579"
              }
            },
            {
              "component_type": "event_card",
              "title": "Earth Day 2022 -  No Waste Workshop, win a free vegetable basket!",
              "date": "27 Nov 2024 14:00 - 17:00",
              "location": "Common Room",
              "image": {
                "id": "311731512201519999",
                "name": "earthday.png",
                "url": "https://portal.example/file/52898439-ddc5-44c0-8677-624d3c2b8463/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141727015801458610"
              }
            },
            {
              "component_type": "event_card",
              "title": "Rooftop Movie Night - Surprise Movie!",
              "date": "1 Dec 2024, 21:00 - 1 Dec 2024, 00:00",
              "location": "Rooftop The Gardens",
              "image": {
                "id": "311731512202183493",
                "name": "rooftopmovienight.png",
                "url": "https://portal.example/file/4daaed7b-d249-4c16-9020-9ce6153b309a/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141726670202087377"
              }
            },
            {
              "component_type": "event_card",
              "title": "Community Appreciation Barbecue 2021",
              "date": "11 Dec 2024 18:00 - 01:00",
              "location": "Rooftop The Gardens",
              "image": {
                "id": "311731512201799637",
                "name": "appreciationbbq.png",
                "url": "https://portal.example/file/bb6fc779-9a31-46c0-bc9c-8b0c62bb82f9/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141726843001716102"
              }
            }
          ]
        },
        "go_to": {
          "type": "navigation",
          "url": "https://portal.example/111731512146842649/events"
        },
        "is_visible": [
          "small",
          "medium",
          "large"
        ],
        "variant": "transparent"
      },
      {
        "component_type": "widget",
        "title": "Discounts",
        "content": {
          "component_type": "empty_state",
          "title": null,
          "description": "Explore our discounts and favourite the best to never miss out.",
          "icon": "ic-sc_discount",
          "button": {
            "variant": "secondary",
            "text": "Explore discounts",
            "on_click": {
              "type": "navigation",
              "url": "https://portal.example/111731512146842649/discounts"
            }
          }
        },
        "go_to": {
          "type": "navigation",
          "url": "https://portal.example/111731512146842649/discounts"
        },
        "is_visible": [
          "small",
          "medium",
          "large"
        ],
        "variant": "transparent"
      },
      {
        "component_type": "widget",
        "title": "Latest messages",
        "content": {
          "component_type": "grid",
          "responsive": [
            {
              "screen_size": "small",
              "type": "slider",
              "columns": 1.25,
              "rows": 1
            },
            {
              "screen_size": "medium",
              "type": "slider",
              "columns": 2,
              "rows": 1
            },
            {
              "screen_size": "large",
              "type": "highlight_grid",
              "columns": 2,
              "rows": 1
            }
          ],
          "items": [
            {
              "component_type": "message_card",
              "title": "Halloween",
              "content": "<p>Hi everyone,</p><p>As most of you will know, next Thursday is Halloween. Our kids love going door-to-door for trick-and-treat.We don't want to bother/disturb anyone. Therefore, I would like to ask who we can visit.</p><p>Please mention the number of your unit in a reaction below :)</p><p>Hopefully see you soon!</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Robin Tester",
              "image": null,
              "size": "large",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731512202393550"
              }
            },
            {
              "component_type": "message_card",
              "title": "Workshop Urban Greenery",
              "content": "<p>Dear residents,</p><p>In Collaboration with The Urban Greenery Lab, we present you the one and only Urban Greenery Workshop!This one-day workshop aims to provide an understanding of how greenery can be an effective means of improving conditions in the urban environment.You will acquire scientific knowledge on the benefits of greenery and learn how best to incorporate greenery into your lifestyle via practical hands-on activities in this course.</p><p>Don't miss out!<strong>Sign up now via the button below</strong></p>",
              "message_type": "Event",
              "message_type_icon": "ic-sc_calendar",
              "created_by": "Lee Member",
              "image": {
                "id": "311731512199049428",
                "name": "urbangreeneryworkshop.png",
                "url": "https://portal.example/file/d18460ba-b1c4-4e47-8797-d8aa215ff2b4/m"
              },
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731512198967579"
              }
            },
            {
              "component_type": "message_card",
              "title": "Loud Noise",
              "content": "<p>Hello,</p><p>Lately we've been experiencing noise (similar to drilling sounds) everyday from 1pm to 5pm. Anyone else who hears this and perhaps knows where the noise is coming from?</p><p>Kind regards,</p><p>DanaFloor 9, Unit 60</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Casey Neighbour",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731339402436516"
              }
            },
            {
              "component_type": "message_card",
              "title": "Ideas for sustainability in Childcare",
              "content": "<p>Sustainability in childcare is becoming an ever increasingly important part of the curriculum and every effort should be made to incorporate sustainability into all childcare settings.</p><p>Sustainability is educating people about the environment, how systems operate and what we need from the natural world to ensure our survival. Children can be easily engaged by introducing them to the natural environment with activities such as gardening, composting and cultivating worm farms but this education can be enhanced by educators in a number of ways including:</p><ul><li>Promoting discussions about sustainability by using visible evidence such as overflowing rubbish bins and left over food to spark discussion.</li><li>Promoting recycling by involving children in a recycling program or getting them to devise strategies to increase recycling activity.</li><li>Older children can be further stimulated by discussions surrounding drought, air quality, weather reports and pollution.</li><li>Interests can be further stimulated by keeping visual charts of reported or recorded data.</li><li>Appoint younger children to be waste watchers – make them responsible for watching for lights being left on or taps dripping.</li></ul><p>Want to learn more? Please visit <a href=\"https://jumpstartchildcare.com.au/sustainability-in-childcare/\" target=\"_blank\">https://jumpstartchildcare.com.au/sustainability-in-childcare/</a></p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Lee Member",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731339399198617"
              }
            },
            {
              "component_type": "message_card",
              "title": "Kids Play Date",
              "content": "<p>Hi neighbours,</p><p>My kids (girl, 7 and boy, 8) are looking for playdate for tomorrow afternoon (2PM-5PM). Anyone who has children that would like to come over tomorrow?</p><p>Greetings,</p><p>Kim (tel.: 0000000000000)Floor 8, Unit 2</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Jordan Resident",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731166602457591"
              }
            },
            {
              "component_type": "message_card",
              "title": "Tips & Tricks for Sustainable Living",
              "content": "<p>People are starting to come around to the idea that we need to become more sustainable to protect the Earth for future generations. Everything you do in your day-to-day life has an impact on the planet, from the food you eat to the car you drive. This doesn't mean you should only eat vegetables and start riding a bike everywhere. Although, you could try consuming less meat and only driving when necessary. It's small changes like these which could help you to lessen your environmental impact.</p><p>On this website (<a href=\"https://www.wessexwater.co.uk/community/blog/14-ways-to-live-a-more-sustainable-lifestyle\" target=\"_blank\">https://www.wessexwater.co.uk/community/blog/14-ways-to-live-a-more-sustainable-lifestyle</a>), they explain what sustainable living means, why it's important and how you could live a more sustainable lifestyle.</p><p>Go check it out!</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Lee Member",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141731166599509545"
              }
            },
            {
              "component_type": "message_card",
              "title": "New Composting Bin",
              "content": "<p>Dear residents,</p><p>We would like to point out that a new composting bin has been placed at the back of the building. The compost that comes from this bin will be used for the communal garden.</p><p>Kind regards,</p><p>Community Management</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Lee Member",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730993799763746"
              }
            },
            {
              "component_type": "message_card",
              "title": "New Washing Machines",
              "content": "<p>Dear residents,</p><p>Several of you have given the feedback that an extra washing machine in the communal laundry room is urgently needed.The management has decided to install not one but two new washing machines at the beginning of the new month.Hopefully the capacity will be sufficient with two new waching machines.</p><p>Kind regards,</p><p>The Community Manager</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Lee Member",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730820999787028"
              }
            },
            {
              "component_type": "message_card",
              "title": "KIDS POOL PARTY",
              "content": "<p>Dear Neighbours,</p><p>\"The sun is hot, the water's cool, won't you join us in our community pool!\".</p><p>All children are invited to our yearly pool party!Next Sunday from 15:00-18:00.Pizza and soda will be served.</p><p>Bring your own towel.</p><p>We hope to see you there!</p>",
              "message_type": "Event",
              "message_type_icon": "ic-sc_calendar",
              "created_by": "Lee Member",
              "image": {
                "id": "311731512199847337",
                "name": "kidspoolparty.png",
                "url": "https://portal.example/file/4afe9f25-3ecc-4131-b7f8-39eb224b129f/m"
              },
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730648199806898"
              }
            },
            {
              "component_type": "message_card",
              "title": "Online: Photo's Community Appreciation BBQ",
              "content": "<p>Dear Residents,</p><p>The photos of the Community Appreciation Barbecue 2021 are finally online! You can find the photos under <em>Files</em>, <em>Photos</em>, <em>Community Barbecue Summer 2021</em>.We hope you like the photos!</p><p>Kind regards,</p><p>Community Management</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Lee Member",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730475399901219"
              }
            },
            {
              "component_type": "message_card",
              "title": "Cleaning the floor",
              "content": "<p>Tomorrow morning we have to clean around the escalator on the first floor. This area won't be available from 9:00 till 14:00. Please take the elevator instead.</p><p>Thank you for your cooperation.</p>",
              "message_type": "Update",
              "message_type_icon": "ic-sc_mail",
              "created_by": "Morgan Staff",
              "image": null,
              "size": "small",
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/141730302602925621"
              }
            }
          ]
        },
        "go_to": {
          "type": "navigation",
          "url": "https://portal.example/111731512146842649/journal"
        },
        "is_visible": [
          "small",
          "medium",
          "large"
        ],
        "variant": "transparent"
      },
      {
        "component_type": "widget",
        "title": "Groups",
        "content": {
          "component_type": "grid",
          "responsive": [
            {
              "screen_size": "small",
              "type": "slider",
              "columns": 2.5,
              "rows": 1
            },
            {
              "screen_size": "medium",
              "type": "slider",
              "columns": 3,
              "rows": 1
            },
            {
              "screen_size": "large",
              "type": "slider",
              "columns": 5,
              "rows": 1
            }
          ],
          "items": [
            {
              "component_type": "group_card",
              "title": "Sustainability Working Group",
              "image": {
                "id": "311731512198116820",
                "name": "sustainabilityworkinggroup.png",
                "url": "https://portal.example/file/93e0046b-e290-4e20-aa42-8734139f8db7/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/members/groups/191731512198161047"
              }
            },
            {
              "component_type": "group_card",
              "title": "Vendors",
              "image": {
                "id": "311731512198236917",
                "name": "vendors.png",
                "url": "https://portal.example/file/c98116a4-9e78-4feb-9403-d9f67d0322a6/m"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/members/groups/191731512198324633"
              }
            }
          ]
        },
        "go_to": {
          "type": "navigation",
          "url": "https://portal.example/111731512146842649/about"
        },
        "is_visible": [
          "small",
          "medium",
          "large"
        ],
        "variant": "transparent"
      },
      {
        "component_type": "widget",
        "title": "Meet the team",
        "content": {
          "component_type": "grid",
          "responsive": [
            {
              "screen_size": "small",
              "type": "slider",
              "columns": 2.5,
              "rows": 1
            },
            {
              "screen_size": "medium",
              "type": "slider",
              "columns": 3,
              "rows": 1
            },
            {
              "screen_size": "large",
              "type": "slider",
              "columns": 6,
              "rows": 1
            }
          ],
          "items": [
            {
              "component_type": "user_card",
              "name": "Taylor Manager",
              "image": {
                "id": "311731512147622289",
                "name": "vrouw17.png",
                "url": "https://portal.example/file/33c7b754-b822-4b02-a884-9e87bc789e33/s"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/about?aid=121731512147647364"
              }
            },
            {
              "component_type": "user_card",
              "name": "Riley Host",
              "image": {
                "id": "311731512147367461",
                "name": "vrouw15.png",
                "url": "https://portal.example/file/d58024bc-0857-48dc-95b5-0a2220206ff5/s"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/about?aid=121731512147391515"
              }
            },
            {
              "component_type": "user_card",
              "name": "Lee Member",
              "image": {
                "id": "311731512147292436",
                "name": "man10.png",
                "url": "https://portal.example/file/9e25c53e-e6b5-49a2-a95f-a74c0a668086/s"
              },
              "on_click": {
                "type": "navigation",
                "url": "https://portal.example/111731512146842649/about?aid=121731512147324456"
              }
            }
          ]
        },
        "go_to": null,
        "is_visible": [
          "small",
          "medium",
          "large"
        ],
        "variant": "transparent"
      }
    ]
  }
}
""", Page::class.java)

}
