/*
 * Models a home screen as a tree of UI components: a sealed interface whose variants each fix
 * componentType to one ComponentType constant, so callers can branch either with a when over the
 * sealed type or on that tag. Widget wraps a single child Component, while Grid and ListComponent
 * hold lists of children, so screens can nest to any depth. Most card variants carry an isLoading
 * flag that defaults to false.
 */
package com.ixretec.ixretec.ui.homescreen.models

/**
 * Because the interface is sealed, all implementations are in this file, so a when over Component
 * without an else branch is checked for exhaustiveness by the compiler.
 */
sealed interface Component {
    val componentType: ComponentType

    data class Hero(
        val title: String,
        val subTitle: String,
        val cover: Image,
        val onClick: Action.Navigation,
        val entityInfo: EntityInfo,
        val environmentSwitch: Action.Navigation? = null,
        val isLoading: Boolean = false,
    ) : Component {
        /**
         * componentType is declared in the class body rather than the constructor, so it stays out
         * of equals, hashCode, toString and copy, and a copy can never change the tag.
         */
        override val componentType = ComponentType.HERO
    }

    data class DiscoverCard(
        val title: String,
        val icon: String,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.DISCOVER_CARD

        companion object {
            /**
             * A prebuilt instance that fills only the required fields, leaving isLoading at its
             * default of false.
             */
            val Example =
                DiscoverCard(
                    title = "Service name",
                    icon = "ic_home",
                    onClick = Action.Navigation(""),
                )
        }
    }

    /**
     * goTo is nullable and takes any Action, unlike the cards, whose onClick must be an
     * Action.Navigation.
     */
    data class Widget(
        val title: String,
        val content: Component,
        val goTo: Action?,
        val isVisible: List<ScreenSize>,
        val variant: WidgetVariant,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.WIDGET
    }

    /**
     * As a data object it has a single instance, gets a readable toString, and carries nothing but
     * its tag.
     */
    data object Dummy : Component {
        override val componentType = ComponentType.DUMMY
    }

    /**
     * Neither list is checked here, so an empty items list or empty responsive options are
     * accepted.
     */
    data class Grid(
        val responsive: List<GridResponsiveOptions>,
        val items: List<Component>,
    ) : Component {
        override val componentType = ComponentType.GRID
    }

    /**
     * title and button may be null, while description and icon are always required.
     */
    data class EmptyState(
        val title: String?,
        val description: String,
        val icon: String,
        val button: Button?,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType: ComponentType = ComponentType.EMPTY_STATE
    }

    data class ListComponent(
        val items: List<Component>,
    ) : Component {
        override val componentType = ComponentType.LIST
    }

    data class DiscountCard(
        val title: String,
        val entityInfo: EntityInfo,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.DISCOUNT_CARD
    }

    data class EventCard(
        val title: String,
        val date: String?,
        val location: String?,
        val image: Image?,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.EVENT_CARD
    }

    data class ForYouCard(
        val variant: ForYouCardVariant,
        val title: String,
        val subTitle: String,
        val label: Label?,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType: ComponentType = ComponentType.FOR_YOU_CARD
    }

    data class GroupCard(
        val title: String,
        val image: Image?,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.GROUP_CARD
    }

    /**
     * messageType and messageTypeIcon are plain strings, not enums, so nothing here restricts
     * their values.
     */
    data class MessageCard(
        val title: String,
        val content: String,
        val messageType: String,
        val messageTypeIcon: String,
        val createdBy: String,
        val image: Image?,
        val size: CardSize,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.MESSAGE_CARD
    }

    data class UserCard(
        val name: String,
        val subtitle: String?,
        val image: Image?,
        val onClick: Action.Navigation,
        val isLoading: Boolean = false,
    ) : Component {
        override val componentType = ComponentType.USER_CARD
    }
}
