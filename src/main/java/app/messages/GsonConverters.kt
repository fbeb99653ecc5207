/*
 * Converts model objects, lists, enums, dates and currencies to and from column values for Room,
 * which calls the matching @TypeConverter method whenever it stores or loads a field of that type.
 * Objects and lists become JSON text through one shared Gson instance, and the TypeToken
 * subclasses supply the generic list or map types that erasure would hide. Enums become plain
 * strings, using their name, their toString or their value property depending on the converter,
 * dates become epoch milliseconds, and currencies become their codes. Most writers have a matching
 * reader, and each pair must agree on the text form, because a reader accepts only what its writer
 * produced. Null input mostly yields null, but most list readers turn a NULL column into an empty
 * list. A few readers catch malformed JSON, report it to Crashlytics and fall back to null or an
 * empty list.
 */
package app.messages

import androidx.room.TypeConverter
import com.ixretec.ixretec.api.model.AboutHours
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AccountsForCompanies
import com.ixretec.ixretec.api.model.AppUsers
import com.ixretec.ixretec.api.model.Assignee
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookablePricing
import com.ixretec.ixretec.api.model.BookableSlot
import com.ixretec.ixretec.api.model.Chain
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanyFunction
import com.ixretec.ixretec.api.model.CompanyRoles
import com.ixretec.ixretec.api.model.ContentBlock
import com.ixretec.ixretec.api.model.CustomFieldEntry
import com.ixretec.ixretec.api.model.EmbedItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.model.EventRegistrationAttendee
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.Point
import com.ixretec.ixretec.api.model.Poll
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.Pricing
import com.ixretec.ixretec.api.model.PrivacySetting
import com.ixretec.ixretec.api.model.PublishStatus
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.model.Revision
import com.ixretec.ixretec.api.model.RowAnswer
import com.ixretec.ixretec.api.model.ServiceConfig
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupRequestStatus
import com.ixretec.ixretec.api.model.SocialMediaProfiles
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.model.SubIndustry
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveyQuestionType
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.SurveyUserType
import com.ixretec.ixretec.api.model.TurnoverDeltas
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep
import com.ixretec.ixretec.api.model.WorkflowTransition
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.ui.homescreen.models.Page
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Date

/**
 * Holds no state apart from the Gson instance, so each method's result depends only on its
 * argument, that instance's configuration and the enum or JDK lookups it calls.
 */
class GsonConverters {
  /**
   * Every JSON converter below reads and writes through this one instance, so any rule that
   * ConfiguredGsonBuilder sets changes both the stored text and how existing rows parse.
   */
  private val gson = ConfiguredGsonBuilder().getBuilder().create()

  /**
   * A NULL column reads as null; otherwise the JSON is mapped onto Channel through ChannelToken,
   * the reverse of channelToJson.
   */
  @TypeConverter
  fun parseChannel(json: String?): Channel? {
    return if (json == null) null else gson.fromJson(json, ChannelToken().type)
  }

  /**
   * A null Channel leaves the column NULL rather than storing the JSON text null, so parseChannel
   * takes its null branch.
   */
  @TypeConverter
  fun channelToJson(type: Channel?): String? {
    return if (type == null) null else gson.toJson(type)
  }

  /**
   * Stores the constant's declared name, so a constant X is written as the text X, whatever alias
   * Gson might use for it.
   */
  @TypeConverter
  fun chainTypeToString(type: Chain.ChainTypeEnum?): String? {
    return type?.name
  }

  /**
   * A null list is stored as NULL, and parseCustomFieldEntryList turns that into an empty list, so
   * null does not survive a round trip.
   */
  @TypeConverter
  fun customFieldEntryListToJson(list: MutableList<CustomFieldEntry>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * The element type comes from CustomFieldEntryListToken; with only the erased List, Gson would
   * build generic maps instead of CustomFieldEntry objects.
   */
  @TypeConverter
  fun parseCustomFieldEntryList(json: String?): MutableList<CustomFieldEntry> {
    return if (json == null) ArrayList() else gson.fromJson(
      json,
      CustomFieldEntryListToken().type
    )
  }

  /**
   * ISO_OFFSET_DATE_TIME keeps the offset in the text, so a value reads back with the same offset
   * it was stored with rather than converted to UTC.
   */
  @TypeConverter
  fun offsetDateTimeToString(date: OffsetDateTime?): String? {
    return if (date != null) date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) else null
  }

  /**
   * Accepts only the ISO offset form written above; text without an offset throws
   * DateTimeParseException instead of returning null.
   */
  @TypeConverter
  fun parseOffsetDateTime(value: String?): OffsetDateTime? {
    return if (value == null) null else OffsetDateTime.parse(
      value,
      DateTimeFormatter.ISO_OFFSET_DATE_TIME
    )
  }

  /**
   * The column holds epoch milliseconds; for example, 1000 becomes a Date one second after the
   * epoch.
   */
  @TypeConverter
  fun longToDate(value: Long?): Date? {
    return if (value == null) null else Date(value)
  }

  /**
   * Inverse of longToDate: Date.time gives milliseconds since the epoch, so a value keeps full
   * millisecond precision through a round trip.
   */
  @TypeConverter
  fun dateToLong(date: Date?): Long? {
    return date?.time
  }


  /**
   * Stored by enum name, which parseAccountVisibility reads back with valueOf.
   */
  @TypeConverter
  fun accountVisibilityToString(type: Account.Visibility?): String? {
    return if (type != null) type.name else null
  }

  /**
   * valueOf is case-sensitive and throws IllegalArgumentException for a name that no constant has,
   * so renaming a constant makes rows that hold the old name fail to load.
   */
  @TypeConverter
  fun parseAccountVisibility(value: String?): Account.Visibility? {
    return if (value == null) null else Account.Visibility.valueOf(value)
  }

  /**
   * Serialized by Account's own class; parseAccount reads the result back.
   */
  @TypeConverter
  fun accountToJson(account: Account?): String? {
    return if (account == null) null else gson.toJson(account)
  }

  // Any parse failure yields null instead of an exception
  @TypeConverter
  fun parseAccount(json: String?): Account? {
    // A NULL column returns before the try, so it is never reported as a failure.
    return if (json == null) null else try {
      gson.fromJson(json, Account::class.java)
    } catch (e: Throwable) {
      // Because Throwable is caught, errors other than JSON syntax errors also end here; only the
      // exception is recorded, not the JSON text that caused it.
      FirebaseCrashlytics.getInstance().recordException(e)
      null
    }
  }

  @TypeConverter
  fun quickListToJson(quickList: QuickList?): String? {
    return if (quickList == null) null else gson.toJson(quickList)
  }

  /**
   * Read with the plain class, because QuickList itself is not generic and needs no token.
   */
  @TypeConverter
  fun parseQuickList(json: String?): QuickList? {
    return if (json == null) null else gson.fromJson(json, QuickList::class.java)
  }

  @TypeConverter
  fun quickListListToJson(list: List<QuickList>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * NULL becomes a new empty ArrayList; malformed JSON is not caught here, so a
   * JsonSyntaxException propagates to the Room query.
   */
  @TypeConverter
  fun parseQuickListList(json: String?): List<QuickList> {
    return if (json == null) ArrayList() else gson.fromJson(json, QuickListListToken().type)
  }

  @TypeConverter
  fun accountListToJson(list: List<Account>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * The token's nullable markers are not part of the runtime type, so a JSON null element still
   * becomes a null entry in the returned list.
   */
  @TypeConverter
  fun parseAccountList(json: String?): List<Account> {
    return if (json == null) ArrayList() else gson.fromJson(json, AccountListToken().type)
  }

  @TypeConverter
  fun rowAnswerListToJson(list: List<RowAnswer>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * NULL reads as an empty list; each array element is decoded into a RowAnswer through
   * RowAnswerListToken.
   */
  @TypeConverter
  fun parseRowAnswerList(json: String?): List<RowAnswer> {
    return if (json == null) ArrayList() else gson.fromJson(json, RowAnswerListToken().type)
  }

  /**
   * Same scheme as the other list readers: an empty list for NULL, typed elements through
   * ReplyListToken.
   */
  @TypeConverter
  fun parseReplyList(json: String?): List<Reply> {
    return if (json == null) ArrayList() else gson.fromJson(json, ReplyListToken().type)
  }

  @TypeConverter
  fun replyListToJson(list: List<Reply>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun revisionListToJson(list: List<Revision>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseRevisionList(json: String?): List<Revision> {
    // Revisions come back in stored array order, because Gson fills the list element by element.
    return if (json == null) ArrayList() else gson.fromJson(json, RevisionListToken().type)
  }

  @TypeConverter
  fun assigneeListToJson(list: List<Assignee>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseAssigneeList(json: String?): List<Assignee> {
    // The reader pairs with assigneeListToJson above; a null list written there comes back as an
    // empty one.
    return if (json == null) ArrayList() else gson.fromJson(json, AssigneeListToken().type)
  }

  @TypeConverter
  fun integerListToJson(list: List<Int>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * IntegerListToken yields List<Integer>, so [1,2] reads as the integers 1 and 2, whereas through
   * a raw List a default Gson would give the doubles 1.0 and 2.0; a value such as 1.5 throws
   * JsonSyntaxException.
   */
  @TypeConverter
  fun parseIntegerList(json: String?): List<Int> {
    return if (json == null) ArrayList() else gson.fromJson(json, IntegerListToken().type)
  }

  @TypeConverter
  fun serviceConfigToJson(config: ServiceConfig?): String? {
    return if (config == null) null else gson.toJson(config)
  }

  /**
   * Only JsonSyntaxException is caught; a NULL column still returns null without any report.
   */
  @TypeConverter
  fun parseServiceConfig(json: String?): ServiceConfig? {
    return if (json == null) {
      null
    } else {
      try {
        gson.fromJson(json, ServiceConfigToken().type)
      } catch (exception: JsonSyntaxException) {
        // The raw JSON is logged before the exception is recorded, so the report shows which text
        // failed, and the row then reads as if the column were NULL.
        FirebaseCrashlytics.getInstance().log("ServiceConfig json: " + json)
        FirebaseCrashlytics.getInstance().recordException(exception)
        null
      }
    }
  }

  @TypeConverter
  fun signupRequestToJson(request: SignupRequest?): String? {
    return if (request == null) null else gson.toJson(request)
  }

  /**
   * Same recovery as parseServiceConfig: log the text, record the syntax error and return null.
   */
  @TypeConverter
  fun parseSignupRequest(json: String?): SignupRequest? {
    return if (json == null) {
      null
    } else {
      try {
        gson.fromJson(json, SignupRequestToken().type)
      } catch (exception: JsonSyntaxException) {
        FirebaseCrashlytics.getInstance().log("Signuprequest json: " + json)
        FirebaseCrashlytics.getInstance().recordException(exception)
        null
      }
    }
  }

  /**
   * Writes toString(); parseSignupRequestStatus reads the text back through fromValue, so that
   * enum's toString must produce text that fromValue accepts.
   */
  @TypeConverter
  fun signupRequestStatusToString(type: SignupRequestStatus?): String? {
    return type?.toString()
  }

  /**
   * The parameter is a non-null String, so this converter has no null branch and its whole result
   * comes from fromValue.
   */
  @TypeConverter
  fun parseSignupRequestStatus(json: String): SignupRequestStatus {
    return SignupRequestStatus.Companion.fromValue(json)
  }

  /**
   * Map keys become JSON object member names; AboutHoursMapToken rebuilds the values on the way
   * back.
   */
  @TypeConverter
  fun aboutHoursMapToJson(type: Map<String, AboutHours?>?): String? {
    return if (type == null) null else gson.toJson(type)
  }

  /**
   * Unlike most readers here, a NULL column stays null instead of becoming an empty map.
   */
  @TypeConverter
  fun parseAboutHoursMap(json: String?): MutableMap<String, AboutHours>? {
    return if (json == null) null else gson.fromJson(json, AboutHoursMapToken().type)
  }

  @TypeConverter
  fun aboutHoursListToJson(type: List<AboutHours?>?): String? {
    return if (type == null) null else gson.toJson(type)
  }

  /**
   * Also keeps a NULL column as null rather than an empty list.
   */
  @TypeConverter
  fun parseAboutHoursList(json: String?): MutableList<AboutHours>? {
    return if (json == null) null else gson.fromJson(json, AboutHoursListToken().type)
  }

  @TypeConverter
  fun parseInterestList(json: String?): MutableList<Interest> {
    // NULL becomes an empty mutable ArrayList, matching the MutableList return type.
    return if (json == null) ArrayList() else gson.fromJson(json, InterestListToken().type)
  }

  @TypeConverter
  fun interestListToJson(list: MutableList<Interest>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  /**
   * Expects an ISO 4217 code such as EUR; Currency.getInstance throws IllegalArgumentException for
   * an unknown code rather than returning null.
   */
  @TypeConverter
  fun parseCurrency(string: String?): Currency? {
    return if (string != null) Currency.getInstance(string) else null
  }

  /**
   * Stores just the code, for example EUR, which parseCurrency turns back into the shared Currency
   * instance for that code.
   */
  @TypeConverter
  fun currencyToCode(currency: Currency?): String? {
    return currency?.currencyCode
  }

  @TypeConverter
  fun parseEmbedItemList(json: String?): MutableList<EmbedItem> {
    // NULL reads as an empty list; the array is decoded into EmbedItem objects through
    // EmbedItemListToken.
    return if (json == null) ArrayList() else gson.fromJson(json, EmbedItemListToken().type)
  }

  @TypeConverter
  fun embedItemListToJson(list: MutableList<EmbedItem>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseIssueType(json: String?): IssueType? {
      // Parsed with the plain class, because IssueType is decoded directly rather than as a list.
      return if (json == null) null else gson.fromJson(json, IssueType::class.java)
  }

  @TypeConverter
  fun issueTypeToJson(type: IssueType?): String? {
      return if (type == null) null else gson.toJson(type)
  }

  /**
   * IssueCategoryToken names a non-generic type, so this behaves like passing
   * IssueCategory::class.java.
   */
  @TypeConverter
  fun parseIssueCategory(json: String?): IssueCategory? {
      return if (json == null) null else gson.fromJson(json, IssueCategoryToken().type)
  }

  @TypeConverter
  fun issueCategoryToJson(type: IssueCategory?): String? {
      return if (type == null) null else gson.toJson(type)
  }

  /**
   * Reads the name written by issueCategoryVisibilityToString; an unknown name throws
   * IllegalArgumentException.
   */
  @TypeConverter
  fun parseIssueCategoryVisibility(value: String?): IssueCategory.Visibility? {
      return if (value == null) null else IssueCategory.Visibility.valueOf(value)
  }

    /**
     * Reads through fromValue, paired with issueLocationTypeToString, which writes toString().
     */
    @TypeConverter
    fun parseIssueLocationType(json: String?): IssueLocationType? {
        return if (json == null) null else IssueLocationType.Companion.fromValue(value = json)
    }

    @TypeConverter
    fun issueLocationTypeToString(type: IssueLocationType?): String? {
        return type?.toString()
    }

  @TypeConverter
  fun issueCategoryVisibilityToString(type: IssueCategory.Visibility?): String? {
      return if (type == null) null else type.name
  }

  /**
   * Text written by issueStatusToString is read back through fromValue, so the two must agree on
   * the form.
   */
  @TypeConverter
  fun parseIssueStatus(json: String?): IssueStatus? {
      return if (json == null) null else IssueStatus.Companion.fromValue(value = json)
  }

  @TypeConverter
  fun issueStatusToString(type: IssueStatus?): String? {
      return type?.toString()
  }

  @TypeConverter
  fun parsePoll(json: String?): Poll? {
      // Poll is stored as a whole JSON object in one column and rebuilt through its class.
      return if (json == null) null else gson.fromJson(json, Poll::class.java)
  }

  @TypeConverter
  fun pollToJson(poll: Poll?): String? {
      return if (poll == null) null else gson.toJson(poll)
  }

  @TypeConverter
  fun parseCommunityEntity(json: String?): CommunityEntity? {
      // Same object-in-a-column scheme as parsePoll, for CommunityEntity.
      return if (json == null) null else gson.fromJson(json, CommunityEntity::class.java)
  }

  @TypeConverter
  fun communityEntityToJson(company: CommunityEntity?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  /**
   * Has no null guard: Gson returns null for a null string, so a NULL column reads as null, not as
   * an empty list.
   */
  @TypeConverter
  fun parseCommunityEntityList(json: String?): List<CommunityEntity>? {
      val type: Type = CommunityEntityListToken().type
      return gson.fromJson(json, type)
  }

  /**
   * Also unguarded: Gson writes a null list as the text null, so the column is not NULL, and
   * parseCommunityEntityList reads that text back as null.
   */
  @TypeConverter
  fun communityEntityListToJson(communities: List<CommunityEntity>?): String? {
      return gson.toJson(communities)
  }

  @TypeConverter
  fun parseRequestForm(json: String?): RequestForm? {
      // Rebuilt through RequestForm's class; requestFormToJson below writes the matching text.
      return if (json == null) null else gson.fromJson(json, RequestForm::class.java)
  }

  @TypeConverter
  fun requestFormToJson(company: RequestForm?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  @TypeConverter
  fun parseAppUsers(json: String?): AppUsers? {
      // AppUsers is stored as a single JSON object and read back with its class.
      return if (json == null) null else gson.fromJson(json, AppUsers::class.java)
  }

  @TypeConverter
  fun appUsersToJson(type: AppUsers?): String? {
      return if (type == null) null else gson.toJson(type)
  }

  @TypeConverter
  fun parseSocialMediaProfiles(json: String?): SocialMediaProfiles? {
      // Goes through SocialMediaProfilesToken, which names a plain type and carries no generic
      // information.
      return if (json == null) null else gson.fromJson(json, SocialMediaProfilesToken().type)
  }

  @TypeConverter
  fun socialMediaProfilesToJson(profiles: SocialMediaProfiles?): String? {
      return if (profiles == null) null else gson.toJson(profiles)
  }

  @TypeConverter
  fun parseBookablePricing(json: String?): BookablePricing? {
      // BookablePricing is decoded from the JSON that bookablePricingToJson writes.
      return if (json == null) null else gson.fromJson(json, BookablePricing::class.java)
  }

  @TypeConverter
  fun bookablePricingToJson(company: BookablePricing?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  @TypeConverter
  fun parseBookable(json: String?): Bookable? {
      // Bookable is kept whole as JSON in one column and rebuilt with its class.
      return if (json == null) null else gson.fromJson(json, Bookable::class.java)
  }

  @TypeConverter
  fun bookableToJson(company: Bookable?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  @TypeConverter
  fun parseFileList(json: String?): List<File> {
      // A NULL column and malformed JSON both read as an empty list, so callers cannot tell the
      // two apart. Malformed JSON is reported.
      return try {
          (if (json == null) ArrayList() else gson.fromJson(json, FileListToken().type))
      } catch (e: JsonSyntaxException) {
          // Only syntax errors are caught, and the JSON text itself is not logged here.
          FirebaseCrashlytics.getInstance().recordException(e)
          ArrayList()
      }
  }

  @TypeConverter
  fun fileListToJson(list: List<File>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseFile(json: String?): File? {
      // A single File object, unlike parseFileList, is not guarded against malformed JSON.
      return if (json == null) null else gson.fromJson(json, File::class.java)
  }

  @TypeConverter
  fun fileToJson(type: File?): String? {
      return if (type == null) null else gson.toJson(type)
  }

  /**
   * Reads the text written by chatMessageStatusToString through fromValue.
   */
  @TypeConverter
  fun parseChatMessageStatus(json: String?): ChatMessage.StatusEnum? {
    return if (json == null) null else ChatMessage.StatusEnum.Companion.fromValue(value = json)
  }

  @TypeConverter
  fun chatMessageStatusToString(type: ChatMessage.StatusEnum?): String? {
    return type?.toString()
  }

  /**
   * Same fromValue and toString pairing as the status converters, for the message type.
   */
  @TypeConverter
  fun parseChatMessageType(json: String?): ChatMessage.TypeEnum? {
    return if (json == null) null else ChatMessage.TypeEnum.Companion.fromValue(value = json)
  }

  @TypeConverter
  fun chatMessageTypeToString(type: ChatMessage.TypeEnum?): String? {
    return type?.toString()
  }

  @TypeConverter
  fun messageToJson(message: Message?): String? {
    return if (message == null) null else gson.toJson(message)
  }

  @TypeConverter
  fun parseMessage(json: String?): Message? {
    // MessageToken names the plain Message type, so this is an ordinary object decode.
    return if (json == null) null else gson.fromJson(json, MessageToken().type)
  }

  /**
   * Gson writes an enum as a quoted JSON string, so the column holds the quotes as well, unlike
   * the name-based enum converters.
   */
  @TypeConverter
  fun chatChannelTypeToJson(type: ChatChannel.ChannelType?): String? {
    return if (type == null) null else gson.toJson(type)
  }

  /**
   * Has to read with Gson rather than valueOf because the stored text includes JSON quotes; Gson's
   * default enum handling yields null for an unknown constant instead of throwing.
   */
  @TypeConverter
  fun parseChatChannelType(json: String?): ChatChannel.ChannelType? {
    return if (json == null) null else gson.fromJson(json, ChatChannel.ChannelType::class.java)
  }

  /**
   * Stores the enum's value property, not its name; parseEntityType maps it back through
   * fromValue.
   */
  @TypeConverter
  fun entityTypeToString(type: EntityType?): String? {
      return type?.value
  }

  @TypeConverter
  fun parseEntityType(value: String?): EntityType? {
      return if (value == null) null else EntityType.Companion.fromValue(value = value)
  }

  @TypeConverter
  fun parseCompany(json: String?): Company? {
      // Company is stored whole as JSON; a malformed value throws, unlike parseCompanyList.
      return if (json == null) null else gson.fromJson(json, Company::class.java)
  }

  @TypeConverter
  fun companyToJson(company: Company?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  @TypeConverter
  fun parseCompanyList(json: String?): MutableList<Company> {
      return try {
          if (json == null) ArrayList() else gson.fromJson(json, CompanyListToken().type)
      } catch (e: JsonSyntaxException) {
          // Records the cause that Gson wrapped when there is one, otherwise the wrapper itself,
          // and then reads the column as an empty list.
          FirebaseCrashlytics.getInstance().recordException(e.cause ?: e)
          ArrayList()
      }
  }

  @TypeConverter
  fun companyListToJson(list: MutableList<Company>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseEventRegistrationAttendeeList(json: String?): List<EventRegistrationAttendee> {
      // NULL reads as an empty list; the attendees are decoded through
      // EventRegistrationAttendeeListToken.
      return if (json == null) ArrayList() else gson.fromJson(
          json,
          EventRegistrationAttendeeListToken().type
      )
  }

  @TypeConverter
  fun eventRegistrationAttendeeListToJson(list: MutableList<EventRegistrationAttendee>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseFullCompany(json: String?): FullCompany? {
      // FullCompany is decoded with its class; a NULL column stays null.
      return if (json == null) null else gson.fromJson(json, FullCompany::class.java)
  }

  /**
   * Stored by name and read back through valueOf in parseStatusEnum.
   */
  @TypeConverter
  fun statusEnumToString(type: Status.StatusEnum?): String? {
    return type?.name
  }

  @TypeConverter
  fun parseStatusEnum(value: String?): Status.StatusEnum? {
    return if (value == null) null else Status.StatusEnum.valueOf(value)
  }

  /**
   * Stored by name; parseMsgTypeEnum reads it back with valueOf, which rejects an unknown name.
   */
  @TypeConverter
  fun msgTypeEnumToString(type: MsgTypeEnum?): String? {
    return type?.name
  }

  @TypeConverter
  fun parseMsgTypeEnum(value: String?): MsgTypeEnum? {
    return if (value == null) null else MsgTypeEnum.valueOf(value)
  }

  /**
   * The list elements go through Gson's enum handling, which matches serialized names, not through
   * valueOf like the single-value reader above; msgTypeEnumListToJson writes them the same way.
   */
  @TypeConverter
  fun parseMsgTypeEnumList(json: String?): MutableList<MsgTypeEnum> {
    return if (json == null) ArrayList() else gson.fromJson(json, MsgTypeEnumListToken().type)
  }

  @TypeConverter
  fun msgTypeEnumListToJson(list: MutableList<MsgTypeEnum?>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseMoneyAnswerList(json: String?): MutableList<MoneyAnswer> {
    // NULL becomes an empty list; the elements are decoded as MoneyAnswer through
    // MoneyAnswerListToken.
    return if (json == null) ArrayList() else gson.fromJson(json, MoneyAnswerListToken().type)
  }

  @TypeConverter
  fun moneyAnswerListToJson(list: MutableList<MoneyAnswer?>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parsePricing(json: String?): Pricing? {
    // Pricing is one JSON object per column, rebuilt with its class.
    return if (json == null) null else gson.fromJson(json, Pricing::class.java)
  }

  @TypeConverter
  fun pricingToJson(price: Pricing?): String? {
    return if (price == null) null else gson.toJson(price)
  }

  @TypeConverter
  fun companyFunctionListToJson(list: MutableList<CompanyFunction>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseCompanyFunctionList(json: String?): MutableList<CompanyFunction> {
    // NULL becomes an empty mutable list of CompanyFunction.
    return if (json == null) ArrayList() else gson.fromJson(json, CompanyFunctionListToken().type)
  }

  @TypeConverter
  fun companyRolesListToJson(list: MutableList<CompanyRoles>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * emptyList() is read-only, unlike the ArrayList that most other readers return, so callers
   * cannot add to the list they get for a NULL column.
   */
  @TypeConverter
  fun parseCompanyRolesList(json: String?): List<CompanyRoles> {
    return if (json == null) emptyList() else gson.fromJson(json, CompanyRolesListToken().type)
  }

  @TypeConverter
  fun presenceListToJson(list: MutableList<Presence?>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parsePresenceList(json: String?): List<Presence> {
    // NULL becomes an empty list; the elements are decoded through PresenceListToken.
    return if (json == null) ArrayList() else gson.fromJson(json, PresenceListToken().type)
  }

  @TypeConverter
  fun stringListToJson(value: List<String>?): String? {
    return if (value == null) null else gson.toJson(value)
  }

  /**
   * A NULL column stays null here rather than becoming an empty list.
   */
  @TypeConverter
  fun parseStringList(json: String?): MutableList<String>? {
    return if (json == null) null else gson.fromJson(json, StringListToken().type)
  }

  @TypeConverter
  fun parseSubIndustryList(json: String?): MutableList<SubIndustry>? {
    // Also leaves NULL as null instead of an empty list.
    return if (json == null) null else gson.fromJson(json, SubIndustryListToken().type)
  }

  @TypeConverter
  fun subIndustryListToJson(list: MutableList<SubIndustry?>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  /**
   * For example, a block whose runtime class is FooBlock is written with its usual fields plus
   * content_type set to FooBlock; addProperty replaces any content_type the class itself produced,
   * a null element stays a JSON null, and asJsonObject throws IllegalStateException for a block
   * that serializes to anything other than an object.
   */
  @TypeConverter
  fun contentBlockListToJson(list: List<ContentBlock?>?): String? {
    // Each block keeps the "content_type" it is read back by (ContentBlockAdapter); Gson writes a
    // block by its own class, without it.
    return if (list == null) null else gson.toJson(list.map { block ->
      gson.toJsonTree(block).apply { if (block != null) asJsonObject.addProperty("content_type", block.javaClass.simpleName) }
    })
  }

  /**
   * Each block's class is chosen from the content_type written above; malformed JSON is logged
   * with its text and recorded, and the column then reads as an empty list.
   */
  @TypeConverter
  fun parseContentBlockList(json: String?): List<ContentBlock> {
    return try {
      (if (json == null) {
        ArrayList()
      } else {
        gson.fromJson(json, ContentBlockListToken().type)
      })
    } catch (exception: JsonSyntaxException) {
      FirebaseCrashlytics.getInstance().log("ContentBlockList json: $json")
      FirebaseCrashlytics.getInstance().recordException(exception)
      ArrayList()
    }
  }

  @TypeConverter
  fun surveySubmissionListToJson(list: MutableList<SurveySubmission>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseSurveySubmissionList(json: String?): MutableList<SurveySubmission> {
    // NULL becomes an empty mutable list of SurveySubmission.
    return if (json == null) ArrayList() else gson.fromJson(json, SurveySubmissionListToken().type)
  }

  @TypeConverter
  fun surveyAnswerListToJson(list: MutableList<SurveyAnswer>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseSurveyAnswerList(json: String?): MutableList<SurveyAnswer> {
    // NULL becomes an empty list; the answers are decoded through SurveyAnswerListToken.
    return if (json == null) ArrayList() else gson.fromJson(json, SurveyAnswerListToken().type)
  }

  /**
   * Stored by name, which parseCompanyType reads back with valueOf.
   */
  @TypeConverter
  fun companyTypeToString(type: Company.CompanyTypeEnum?): String? {
    return if (type != null) type.name else null
  }

  @TypeConverter
  fun parseCompanyType(value: String?): Company.CompanyTypeEnum? {
    return if (value == null) null else Company.CompanyTypeEnum.valueOf(value)
  }

  @TypeConverter
  fun pointToJson(type: Point?): String? {
    return if (type == null) null else gson.toJson(type)
  }

  @TypeConverter
  fun parsePoint(json: String?): Point? {
    // PointToken names the plain Point type, so this is an ordinary object decode.
    return if (json == null) null else gson.fromJson(json, PointToken().type)
  }

  /**
   * Writes the enum's toString() text.
   */
  @TypeConverter
  fun surveyQuestionTypeToString(type: SurveyQuestionType?): String? {
    return type?.toString()
  }

  @TypeConverter
  fun parseSurveyQuestionList(json: String?): MutableList<SurveyQuestion> {
    // NULL reads as an empty list of SurveyQuestion.
    return if (json == null) ArrayList() else gson.fromJson(json, SurveyQuestionListToken().type)
  }

  @TypeConverter
  fun surveyQuestionListToJson(list: MutableList<SurveyQuestion>?): String? {
    return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun surveyUserTypeToString(type: SurveyUserType?): String? {
    return type?.toString()
  }

  /**
   * The non-null parameter means the result comes entirely from fromValue, with no null branch.
   */
  @TypeConverter
  fun parseSurveyUserType(json: String): SurveyUserType {
    return SurveyUserType.Companion.fromValue(value = json)
  }

  /**
   * Writes the answer type's toString() text.
   */
  @TypeConverter
  fun answerTypeToString(type: SurveyAnswer.AnswerTypeEnum?): String? {
    return type?.toString()
  }

  /**
   * Page is a home-screen UI model stored whole as JSON.
   */
  @TypeConverter
  fun parsePage(pageJson: String?): Page? {
    return if (pageJson == null) null else gson.fromJson(pageJson, Page::class.java)
  }

  @TypeConverter
  fun pageToJson(page: Page?): String? {
    // let returns null for a null page, giving the same NULL column as the if-based writers.
    return page?.let { gson.toJson(it) }
  }

  @TypeConverter
  fun parseEventRegistration(registration: String?): EventRegistration? {
    // EventRegistration is decoded with its class; a NULL column stays null.
    return if (registration == null) null else gson.fromJson(
      registration,
      EventRegistration::class.java
    )
  }

  @TypeConverter
  fun eventRegistrationToJson(registration: EventRegistration?): String? {
    return if (registration == null) null else gson.toJson(registration)
  }

  @TypeConverter
  fun parsePrivacySettingList(json: String?): MutableList<PrivacySetting> {
      // NULL becomes an empty list; the settings are decoded through PrivacySettingListToken.
      return if (json == null) ArrayList() else gson.fromJson(json, PrivacySettingListToken().type)
  }

  @TypeConverter
  fun privacySettingListToJson(company: MutableList<PrivacySetting>?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  /**
   * A nullable value is passed straight to fromValue, and the return type is non-null, so how a
   * NULL column reads depends on what fromValue does with null.
   */
  @TypeConverter
  fun parsePublishStatus(value: String?): PublishStatus {
      return PublishStatus.Companion.fromValue(value)
  }

  /**
   * Stores the value property, the form that parsePublishStatus hands to fromValue.
   */
  @TypeConverter
  fun publishStatusToString(type: PublishStatus?): String? {
      return type?.value
  }

  /**
   * Reads through fromValue the text that turnoverReportStatusToString writes with toString().
   */
  @TypeConverter
  fun parseTurnoverReportStatus(json: String?): TurnoverReport.Status? {
      return if (json == null) null else TurnoverReport.Status.Companion.fromValue(json)
  }

  @TypeConverter
  fun turnoverReportStatusToString(type: TurnoverReport.Status?): String? {
      return type?.toString()
  }

  /**
   * Same fromValue and toString pairing, for the scheme status.
   */
  @TypeConverter
  fun parseTurnoverSchemeStatus(json: String?): TurnoverScheme.Status? {
      return if (json == null) null else TurnoverScheme.Status.Companion.fromValue(json)
  }

  @TypeConverter
  fun turnoverSchemeStatusToString(type: TurnoverScheme.Status?): String? {
      return type?.toString()
  }

  /**
   * The interval is read from the toString() text written by turnoverIntervalToString.
   */
  @TypeConverter
  fun parseTurnoverSchemeInterval(json: String?): TurnoverScheme.Interval? {
      return if (json == null) null else TurnoverScheme.Interval.Companion.fromValue(json)
  }

  @TypeConverter
  fun turnoverIntervalToString(type: TurnoverScheme.Interval?): String? {
      return type?.toString()
  }

  @TypeConverter
  fun parseTurnoverDeltasList(json: String?): MutableList<TurnoverDeltas> {
      // NULL becomes an empty mutable list of TurnoverDeltas.
      return if (json == null) ArrayList() else gson.fromJson(json, TurnoverDeltasListToken().type)
  }

  @TypeConverter
  fun turnoverDeltasListToJson(list: MutableList<TurnoverDeltas>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseTurnoverFieldList(json: String?): MutableList<TurnoverField> {
      // NULL becomes an empty list; the fields are decoded through TurnoverFieldListToken.
      return if (json == null) ArrayList() else gson.fromJson(json, TurnoverFieldListToken().type)
  }

  @TypeConverter
  fun turnoverFieldListToJson(list: MutableList<TurnoverField>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  /**
   * Reads the enum name written by resourceTypeToString; an unknown name throws
   * IllegalArgumentException.
   */
  @TypeConverter
  fun parseResourceType(value: String?): Resource.ResourceTypeEnum? {
      return if (value == null) null else Resource.ResourceTypeEnum.valueOf(value)
  }

  @TypeConverter
  fun resourceTypeToString(type: Resource.ResourceTypeEnum?): String? {
      return type?.name
  }

  /**
   * Rights are stored by name and read back with valueOf.
   */
  @TypeConverter
  fun parseRightsEnum(value: String?): Account.RightsEnum? {
      return if (value == null) null else Account.RightsEnum.valueOf(value)
  }

  @TypeConverter
  fun rightsEnumToString(type: Account.RightsEnum?): String? {
      return type?.name
  }

  @TypeConverter
  fun parseWorkflowTransitionList(json: String?): List<WorkflowTransition> {
      // Returns a read-only emptyList() for NULL, like parseCompanyRolesList.
      return if (json == null) emptyList() else gson.fromJson(json, WorkflowTransitionListToken().type)
  }

  @TypeConverter
  fun workflowTransitionListToJson(company: List<WorkflowTransition>?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  @TypeConverter
  fun workflowSubjectApprovalStepListToJson(company: List<WorkflowSubjectApprovalStep>?): String? {
      return if (company == null) null else gson.toJson(company)
  }

  @TypeConverter
  fun parseWorkflowSubjectApprovalStepList(json: String?): List<WorkflowSubjectApprovalStep> {
      // Also returns a read-only empty list for NULL; otherwise the steps are decoded through
      // their token.
      return if (json == null) emptyList() else gson.fromJson(json, WorkflowSubjectApprovalStepListToken().type)
  }

  @TypeConverter
  fun parseAccountsForCompaniesList(json: String?): List<AccountsForCompanies> {
      // NULL becomes an empty ArrayList; the entries are decoded through
      // AccountsForCompaniesListToken.
      return if (json == null) ArrayList() else gson.fromJson(json, AccountsForCompaniesListToken().type)
  }

  @TypeConverter
  fun accountsForCompaniesListToJson(list: MutableList<AccountsForCompanies>?): String? {
      return if (list == null) null else gson.toJson(list)
  }

  @TypeConverter
  fun parseBookableSlotList(json: String?): List<BookableSlot> {
      // A NULL column gives a read-only empty list of slots.
      return if (json == null) emptyList() else gson.fromJson(json, BookableSlotListToken().type)
  }

  @TypeConverter
  fun bookableSlotListToJson(list: MutableList<BookableSlot>?): String? {
      return if (list == null) null else gson.toJson(list)
  }
}
