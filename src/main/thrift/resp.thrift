// Response structs of the Api1 calls and the structs they carry.

include "base.thrift"
include "existing/resp_existing.thrift"

namespace java com.telralor.api1.tf.resp

struct AddEvaluateResp {
  1: base.RespHeader header
}

struct AddEvaluationResp {
  1: base.RespHeader header
}

struct AddPatientResp {
  1: base.RespHeader header
  2: resp_existing.PatientDto patient
}

struct AddReadAmountResp {
  1: base.RespHeader header
}

struct AddReceivingAddressResp {
  1: base.RespHeader header
}

struct AppointTCResp {
  1: base.RespHeader header
  2: i64 surplusCount
}

struct BannerDto {
  1: string imgUrl
  2: string linkUrl
  3: string title
}

struct BindInpatientNoResp {
  1: base.RespHeader header
}

struct BindMedCardResp {
  1: base.RespHeader header
  2: string cardNo
}

struct BizInpatientMapping {
  1: string hisInpatientNo
  2: i64 patientId
  3: string patientName
}

struct BodyDto {
  1: i32 id
  2: string name
}

struct CancelPhysicalResp {
  1: base.RespHeader header
}

struct CancelRegResp {
  1: base.RespHeader header
}

struct CancelTCPointResp {
  1: base.RespHeader header
}

struct ChangePwdResp {
  1: base.RespHeader header
}

struct ChargeHistoryResp {
  1: base.RespHeader header
  2: list<BizInpatientMapping> bizInpatientMapping
  3: list<resp_existing.BizPatientMedMapping> bizPatientMedMapping
  4: list<InpatientPrePaymentDto> inpatient
  5: list<OrderChargeDto> orderChargel
}

struct CheckAuthcodeResp {
  1: base.RespHeader header
}

struct CheckInResp {
  1: base.RespHeader header
}

struct ClientPaidResp {
  1: base.RespHeader header
}

struct CloudDoctorDto {
  1: string consultPrice
  2: i64 departmentId
  3: string departmentName
  4: string doctorAvatarUrl
  5: string doctorName
  6: string doctorTitle
  7: string evaluation
  8: string hisDepartmentId
  9: string hisDoctorId
  10: string pointState
  11: string remark
}

struct CloudDoctorScheduleDto {
  1: string deptCode
  2: i64 deptId
  3: string deptName
  4: string emplId
  5: string emplName
  6: string endTime
  7: string levelCode
  8: double regFee
  9: i32 regLimit
  10: i32 regedCount
  11: string scheduleId
  12: string seeDate
  13: string startTime
  14: string timePointName
}

struct ComplaintResp {
  1: base.RespHeader header
}

struct DeleteEvaluationResp {
  1: base.RespHeader header
}

struct DelReceivingAddressResp {
  1: base.RespHeader header
}

struct DeptOutput {
  1: i64 deptId
  2: string deptName
}

struct DeptOutputDto {
  1: base.Page page
  2: list<DeptOutput> deptOutputs
}

struct DictData {
  1: string cardNoInputRule
  2: string dictId
  3: double maxPayment
  4: string medCardImage
  5: double minPayment
  6: string name
  7: i32 sample
}

struct DiseaseDto {
  1: string desc
  2: string name
  3: string recomDepts
}

struct DoctorDto {
  1: string deptName
  2: i64 drId
  3: string drName
  4: string evaluation
  5: string gender
  6: string headImg
  7: string levelName
  8: string remark
  9: string totalVisits
}

struct DoctorEvaluationDto {
  1: string evaluationContent
  2: string patientPhoneNo
  3: i32 score
  4: string timeCreated
}

struct DoctorOutput {
  1: base.Page page
  2: list<resp_existing.FindDoctorOutput> doctors
}

struct ExtItem {
  1: string name
  2: string value
}

struct FavorDrResp {
  1: base.RespHeader header
}

struct FeedBackDto {
  1: string answer
  2: string createDate
  3: string question
  4: string resolveDate
  5: string resolveStatus
}

struct FeedbackResp {
  1: base.RespHeader header
}

struct FindSymptomResp {
  1: base.RespHeader header
  2: list<SymptomDto> symptoms
}

struct GDSearchResp {
  1: base.RespHeader header
  2: DeptOutputDto deptOutputDto
  3: DoctorOutput doctorOutput
}

struct GetAppVerInfoResp {
  1: base.RespHeader header
  2: string versionName
  3: string releaseNote
}

struct GetAvailableCloudDoctorsResp {
  1: base.RespHeader header
  2: base.Page page
  3: list<CloudDoctorDto> cloudDoctors
}

struct GetBannersResp {
  1: base.RespHeader header
  2: list<BannerDto> bannerDtos
}

struct GetBillDetailResp {
  1: base.RespHeader header
  2: string hisRegNo
  3: string hospitalName
  4: string inpatientNoSeri
  5: string medCardNo
  6: string orderNo
  7: string patientName
  8: string payWayType
  9: list<resp_existing.RecipeDto> recipes
  10: string tradeDesc
  11: string tradeFee
  12: string tradeNo
  13: string tradeTime
  14: i32 tradeType
}

struct GetBillsResp {
  1: base.RespHeader header
  2: list<resp_existing.BillDto> billsDtos
}

struct GetBodyResp {
  1: base.RespHeader header
  2: list<BodyDto> bodys
}

struct GetChargeBalanceResp {
  1: base.RespHeader header
  2: string balance
}

struct GetCloudDoctorSchedulesResp {
  1: base.RespHeader header
  2: list<CloudDoctorScheduleDto> cloudDoctorSchedules
}

struct GetDeptsBySymptomResp {
  1: base.RespHeader header
  2: list<resp_existing.DeptDto> depts
}

struct GetDeptsResp {
  1: base.RespHeader header
  2: list<resp_existing.DeptDto> depts
}

struct GetDiagnosisResp {
  1: base.RespHeader header
}

struct GetDictDataResp {
  1: base.RespHeader header
  2: list<DictData> dictDatas
  3: string medCardGuide
}

struct GetDoctorEvaluationsResp {
  1: base.RespHeader header
  2: base.Page page
  3: list<DoctorEvaluationDto> evaluations
}

struct GetDrResp {
  1: base.RespHeader header
  2: string deptName
  3: string desc
  4: string docId
  5: string evalScores
  6: string gender
  7: string headImg
  8: i32 hospId
  9: string isFavor
  10: string levelName
  11: string name
  12: string remark
  13: string totalVisits
}

struct GetEaccountManageURLResp {
  1: base.RespHeader header
  2: string url
}

struct GetEvaluatesResp {
  1: base.RespHeader header
}

struct GetEvaluationResp {
  1: base.RespHeader header
  2: i32 attitude
  3: string departmentName
  4: string doctorAvatarUrl
  5: string doctorEvaluation
  6: i32 doctorGender
  7: string doctorRemark
  8: string doctorTitleName
  9: i32 durationMinute
  10: i32 environment
  11: string hospitalEvaluation
  12: i32 skills
}

struct GetEvaluationsResp {
  1: base.RespHeader header
  2: list<resp_existing.EvaluationDto> evaluations
}

struct GetFavorDrsResp {
  1: base.RespHeader header
  2: list<DoctorDto> favorDrs
}

struct GetFeedBacksResp {
  1: base.RespHeader header
  2: list<FeedBackDto> feedBackDtos
}

struct GetGuideResp {
  1: base.RespHeader header
  2: string guide
}

struct GetHospAnnResp {
  1: base.RespHeader header
  2: base.Page page
  3: list<HospAnnDto> hospAnn
}

struct GetHospMapsResp {
  1: base.RespHeader header
  2: list<HospMapDto> hospitalMaps
}

struct GetHospResp {
  1: base.RespHeader header
  2: string address
  3: string contactNo
  4: string desc
  5: string hospImg
  6: string lat
  7: string lng
  8: string name
  9: list<PhoneNoDto> phoneNos
  10: string serviceCode
}

struct GetInfoClassifyResp {
  1: base.RespHeader header
  2: list<InfoClassifyDto> infoClassifys
}

struct GetInpatientFeeDetailResp {
  1: base.RespHeader header
  2: list<resp_existing.InpatientDetailFee> detailFees
}

struct GetInpatientFeeListResp {
  1: base.RespHeader header
  2: list<InpatientDailyFee> dailyFees
}

struct GetInpatientInfoResp {
  1: base.RespHeader header
  2: InpatientInfo inpatientInfo
}

struct GetInpatientInfosResp {
  1: base.RespHeader header
  2: list<InpatientInfo> inpatientInfos
}

struct GetLatestVerResp {
  1: base.RespHeader header
  2: string downloadUrl
  3: string forceUpdate
  4: string releaseNote
  5: i32 versionCode
  6: string versionName
}

struct GetLogisticsMsgResp {
  1: base.RespHeader header
}

struct GetMedCardsResp {
  1: base.RespHeader header
  2: list<InpatientCardDto> inpatientCards
  3: list<resp_existing.MedCardDto> medCards
}

struct GetMedGuideInfosResp {
  1: base.RespHeader header
  2: list<MedGuideInfoDto> medGuideInfos
}

struct GetMedInfosResp {
  1: base.RespHeader header
  2: base.Page page
  3: list<MedInfoDto> medInfos
}

struct GetNewsResp {
  1: base.RespHeader header
  2: base.Page page
  3: list<NewsDto> newsDtos
}

struct GetNoticeResp {
  1: base.RespHeader header
  2: string cloudNotice
  3: string notice
  4: string noticeConsent
}

struct GetOperationInfoResp {
  1: base.RespHeader header
  2: resp_existing.OperationInfoDto operationInfo
  3: list<OperationProgressDto> operationProgresses
}

struct GetOperationsResp {
  1: base.RespHeader header
  2: list<OperationDto> operations
}

struct GetPacsImgResp {
  1: base.RespHeader header
  2: binary imgData
}

struct GetPatientsResp {
  1: base.RespHeader header
  2: list<resp_existing.PatientDto> patients
}

struct GetPayInfoResp {
  1: base.RespHeader header
  2: string payInfo
}

struct GetPayWaysResp {
  1: base.RespHeader header
  2: list<PayWayDto> payWays
}

struct GetPhysicalDateListResp {
  1: base.RespHeader header
  2: list<PhysicalDateDto> physicalDates
}

struct GetPhysicalInstituteListResp {
  1: base.RespHeader header
  2: list<PhysicalInstituteDto> physicalInstitutes
}

struct GetPhysicalPackageDetailResp {
  1: base.RespHeader header
  2: list<PhysicalPackageDetailDto> physicalPackageDetails
}

struct GetPhysicalPackagesResp {
  1: base.RespHeader header
  2: list<PhysicalPackageDto> physicalPackages
}

struct GetPhysicalReportDetailsResp {
  1: base.RespHeader header
  2: string checkDrName
  3: list<resp_existing.PhysicalComboDto> comboList
  4: string confirmDrName
  5: string patientAge
  6: string patientGender
  7: string patientName
  8: string physicalDate
  9: string suggestion
}

struct GetPhysicalReportListResp {
  1: base.RespHeader header
  2: list<resp_existing.PhysicalReportInfo> physicalReportInfos
}

struct GetPhysicalResp {
  1: base.RespHeader header
  2: string billStatusName
  3: i32 confirmStatus
  4: string fee
  5: string instituteTelePhone
  6: i64 orderId
  7: string outTime
  8: string packageName
  9: string patientHead
  10: string patientId
  11: string patientName
  12: string timeAppointed
}

struct GetPrefResp {
  1: base.RespHeader header
  2: i32 gender
  3: string patientHead
  4: string phone
  5: string userHead
}

struct GetPrePaymentDetailResp {
  1: base.RespHeader header
  2: list<PrePaymentInfo> prePaymentInfos
}

struct GetQAListResp {
  1: base.RespHeader header
  2: list<QATypeDto> qaTypeDtos
}

struct GetQueInfosResp {
  1: base.RespHeader header
}

struct GetQueResp {
  1: base.RespHeader header
  2: list<QueueDto> queues
}

struct GetReceivingAddressListResp {
  1: base.RespHeader header
  2: list<ReceivingAddressDto> receivingAddressList
}

struct GetRecipesResp {
  1: base.RespHeader header
  2: list<resp_existing.RecipeDto> recipes
}

struct GetRegDatesResp {
  1: base.RespHeader header
}

struct GetRegResp {
  1: base.RespHeader header
  2: string barCode
  3: string cardNo
  4: i32 cloudStatus
  5: i32 complaintStatus
  6: string deptLocation
  7: string deptName
  8: string discount
  9: string drName
  10: string fee
  11: string gender
  12: string hospId
  13: i32 isCloudVisit
  14: i32 isNeedPay
  15: string medDate
  16: string orderId
  17: string orderNo
  18: string orderStatus
  19: string orderStatusName
  20: string outTime
  21: string patientHead
  22: string patientId
  23: string patientName
  24: string pointName
  25: string pubFee
  26: i32 queueNo
  27: list<RegFeeDetailDto> regFeeDetails
  28: string regId
  29: string regNo
  30: string regStatus
  31: string serviceCode
  32: string sumFee
}

struct GetReportsResp {
  1: base.RespHeader header
  2: base.Page page
  3: list<ReportDto> reports
}

struct GetStartPicsResp {
  1: base.RespHeader header
  2: string prevPicVer
  3: list<StartPics> startPics
}

struct GetSymptomResp {
  1: base.RespHeader header
  2: list<SymptomDto> symptoms
}

struct GetSysDictDataResp {
  1: base.RespHeader header
  2: list<SysDictDataDto> sysDictDataDtos
}

struct GetTCDatesResp {
  1: base.RespHeader header
  2: list<TcDatesDto> tCDatesDtos
  3: list<TcDatesHosp> tcDatesHosps
}

struct GetTCPointsResp {
  1: base.RespHeader header
  2: list<TcPointDto> tCPointDto
}

struct GetTCRecordResp {
  1: base.RespHeader header
}

struct GetTCTargetsResp {
  1: base.RespHeader header
  2: list<TcTargets> tCTargets
}

struct GetVisitsResp {
  1: base.RespHeader header
  2: list<ScheduleDto> schedules
  3: list<StopScheduleDto> stopSchedules
}

struct HospAnnDto {
  1: string content
  2: string date
  3: string title
}

struct HospitalGuideResp {
  1: base.RespHeader header
  2: string cardNo
  3: i32 gender
  4: string hospName
  5: list<MedInfoDto> medInfos
  6: list<MedicalDto> medical
  7: string patientName
  8: list<QueueDto> queues
  9: list<resp_existing.RecipeItemDto> recipeItemsByExa
  10: list<resp_existing.RecipeDto> recipes
  11: string regId
  12: list<ReportDto> reports
}

struct HospMapDto {
  1: string mapUrl
  2: string title
}

struct InfoClassifyDto {
  1: i64 infoClassifyId
  2: string infoClassifyName
}

struct InpatientCardDto {
  1: string hospId
  2: string hospLogo
  3: string hospName
  4: string inpatientNo
  5: string patientId
  6: string patientName
}

struct InpatientDailyFee {
  1: string feeDate
  2: string totalPrice
}

struct InpatientInfo {
  1: string balance
  2: string bedNo
  3: string courseAndResult
  4: string deptName
  5: string endTime
  6: string inDiagnose
  7: string othCost
  8: string outDiagnose
  9: string outHospitalOrder
  10: string ownCost
  11: string payCost
  12: string prePayment
  13: string pubCost
  14: string recordId
  15: string startTime
  16: string status
  17: string totalCost
  18: string wardNo
}

struct InpatientPrePayment {
  1: string fee
  2: string orderId
}

struct InpatientPrePaymentDto {
  1: string hisInpatientNo
  2: string name
}

struct InpatientPrePaymentResp {
  1: base.RespHeader header
  2: InpatientPrePayment inpatientPrePayment
}

struct MedGuideInfoDto {
  1: string departmentName
  2: string medTime
  3: i64 patientId
  4: string patientName
  5: i64 regId
  6: string timePointName
}

struct MedicalDto {
  1: list<resp_existing.RecipeItemDto> drugs
  2: string execDeptName
  3: string execLocation
}

struct MedInfoDto {
  1: string branchName
  2: string cardNo
  3: i32 cloudStatus
  4: string dept
  5: string dr
  6: i64 drId
  7: string equipmentId
  8: string fee
  9: i32 gender
  10: string hisRegNo
  11: i32 hospId
  12: string hospName
  13: string medDate
  14: i64 orderId
  15: i32 orderType
  16: string patient
  17: string patientHead
  18: i64 patientId
  19: PhysicalDto physicalDto
  20: string pointName
  21: i64 regId
  22: string regStatus
  23: i32 regType
  24: i32 source
  25: string status
  26: i32 statusId
  27: TcAppointDto tcAppointDto
}

struct ModifyPatientResp {
  1: base.RespHeader header
}

struct ModifyReceivingAddressResp {
  1: base.RespHeader header
}

struct NewsDto {
  1: i64 newId
  2: string newsImgeUrl
  3: string newsTypeName
  4: string newsUrl
  5: string publishDate
  6: string readAmount
  7: i32 stick
  8: string title
}

struct OperationDto {
  1: string operationApplyId
  2: string operationDate
  3: string operationName
  4: string operationState
  5: string roomName
}

struct OperationProgressDto {
  1: string eventName
  2: string eventTime
}

struct OrderChargeDto {
  1: string markNo
  2: string markType
  3: string name
}

struct OrderChargeResp {
  1: base.RespHeader header
  2: string orderId
}

struct OrderPhysicalResp {
  1: base.RespHeader header
  2: string expireTime
  3: i64 orderId
  4: string totalFee
}

struct OrderRecipeResp {
  1: base.RespHeader header
  2: string fee
  3: string orderId
}

struct OrderTCPointResp {
  1: base.RespHeader header
  2: i64 orderId
  3: string sumFee
}

struct PatientHeadResp {
  1: base.RespHeader header
  2: string patientHead
}

struct PayWayDto {
  1: string payWayTypeId
}

struct PhoneNoDto {
  1: string phoneNo
}

struct PhysicalDateDto {
  1: string remaining
  2: string scheduleDate
}

struct PhysicalDto {
  1: i64 physicalId
  2: string physicalName
  3: string physicalTime
}

struct PhysicalInstituteDto {
  1: string address
  2: string instituteCode
  3: i64 instituteId
  4: string instituteName
  5: double latitude
  6: double longitude
  7: string notesToBuy
  8: string notice
  9: string telephone
}

struct PhysicalPackageDetailDto {
  1: string itemName
  2: string itemPrice
  3: string itemQty
}

struct PhysicalPackageDto {
  1: string packageDesc
  2: string packageId
  3: string packageName
  4: PhysicalInstituteDto physicalInstituteDto
  5: string price
  6: string soldNum
}

struct PhysicalRptInfoResp {
  1: base.RespHeader header
}

struct PingResp {
  1: base.RespHeader header
}

struct PrePaymentInfo {}

struct PullMsgsResp {
  1: base.RespHeader header
  2: i64 msgEndTime
  3: list<PushmsgDto> pushmsgDto
}

struct PushmsgDto {
  1: string alert
  2: map<string,string> extras
}

struct QADto {
  1: string answer
  2: string question
}

struct QATypeDto {
  1: list<QADto> qaDtos
  2: string qaType
}

struct QueueDto {
  1: string deptName
  2: string doctName
  3: string manCount
  4: string position
  5: string queueNo
  6: string roomName
}

struct ReceivingAddressDto {
  1: string consignee
  2: string detail
  3: string district
  4: i32 isDefault
  5: i64 raId
  6: string telephone
}

struct RegCardNoResp {
  1: base.RespHeader header
  2: string data
}

struct RegFeeDetailDto {
  1: string fee
  2: string name
}

struct RegPointDto {
  1: string branchName
  2: string deptId
  3: string deptName
  4: string endTime
  5: string pointDate
  6: string pointId
  7: string pointName
  8: string pointType
  9: list<RegFeeDetailDto> regFeeDetails
  10: string regLevelId
  11: string regLevelName
  12: string rmngNum
  13: string startTime
  14: string totalFee
}

struct RegPointResp {
  1: base.RespHeader header
  2: string discount
  3: string expireTime
  4: string hospId
  5: string orderId
  6: string pubFee
  7: string regId
  8: string sumFee
  9: string totalFee
}

struct RegPointsResp {
  1: base.RespHeader header
  2: map<string,list<RegPointDto>> regPoints
}

struct RegSignInResp {
  1: base.RespHeader header
}

struct RegTargetDto {
  1: string deptId
  2: string deptName
  3: string desc
  4: string evaluation
  5: string fee
  6: string gender
  7: string headerUrl
  8: string levelName
  9: string name
  10: string remark
  11: i32 rmngNum
  12: string targetId
  13: string targetType
  14: i32 totalVisited
}

struct RegTargetsResp {
  1: base.RespHeader header
  2: base.Page page
  3: string hospId
  4: list<RegTargetDto> regTargets
  5: string serviceCode
}

struct RemoveInpatientNoResp {
  1: base.RespHeader header
}

struct RemoveMedCardResp {
  1: base.RespHeader header
}

struct RemovePatientResp {
  1: base.RespHeader header
}

struct ReportDto {
  1: string checkDate
  2: string reportId
  3: string reportName
  4: string reportType
  5: string status
  6: i32 visitType
}

struct ReqAuthCodeResp {
  1: base.RespHeader header
}

struct SaveFileToServerResp {
  1: base.RespHeader header
}

struct ScheduleDetailDto {
  1: string schDate
  2: string schSummary
}

struct ScheduleDto {
  1: list<ScheduleDetailDto> details
  2: string operatorName
}

struct SignInResp {
  1: base.RespHeader header
  2: string accountName
  3: i32 gender
  4: string patientHead
  5: string patientId
  6: string phoneNo
  7: string rongCloudToken
  8: string signingKey
  9: string token
  10: string userId
}

struct SignOutResp {
  1: base.RespHeader header
}

struct SignUpResp {
  1: base.RespHeader header
  2: string phoneNo
  3: string signingKey
  4: string token
  5: string userId
}

struct StartPics {
  1: string endDate
  2: i64 picId
  3: string startDate
  4: string url
}

struct StopScheduleDto {
  1: string operatorName
  2: string stopInfo
}

struct SymptomDto {
  1: string bodyId
  2: i32 id
  3: string symptom
}

struct SysDictDataDto {
  1: string name
  2: string type
}

struct TcAppointDto {
  1: string applyId
  2: string appointDate
  3: i32 appointSeq
  4: string hisAppointmentName
  5: string itemName
  6: string location
  7: string pointId
  8: string recipeDate
  9: i32 statusId
  10: i32 surplusCount
}

struct TcDatesDto {
  1: string applyId
  2: list<string> appointDates
  3: string itemName
  4: string tcType
}

struct TcDatesHosp {
  1: string branchId
  2: string hospitalName
  3: list<TcDatesDto> tcDates
}

struct TcPointDetailDto {
  1: string appointDate
  2: string pointId
  3: string pointName
  4: i32 rmngNum
}

struct TcPointDto {
  1: string applyId
  2: string itemName
  3: list<TcPointDetailDto> tCPointDetailDtos
}

struct TcTargets {
  1: string deptId
  2: string equipmentId
  3: string groupId
  4: string groupName
  5: double groupPrice
}

struct UpdateUserResp {
  1: base.RespHeader header
}

struct UploadUserHeadResp {
  1: base.RespHeader header
  2: string userHead
}
