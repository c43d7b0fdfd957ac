// Response structs that the hand-written response classes refer to.

namespace java com.telralor.api1.tf.resp

struct ComboItemDto {
  1: string itemName
  2: string itemResult
  3: string itemUnit
  4: string refRange
  5: string resultFlag
}

struct Dept {}

struct DrTeamMemberDto {}

struct DwellerInfoDto {}

struct EInvoiceInfo {}

struct InpatientItemFee {
  1: string itemCount
  2: string itemName
  3: string totalPrice
  4: string unitPrice
}

struct InpatientTypeFee {
  1: string feeType
  2: list<InpatientItemFee> itemFees
  3: string totalPrice
}

struct LisItemDto {
  1: string itemName
  2: string itemValue
  3: string refValue
  4: string resultMark
  5: string unit
}

struct OperationAssistantDto {
  1: string assistant
}

struct OperationPatrolNurseDto {
  1: string patrolNurseName
}

struct OperationWashHandNurseDto {
  1: string washHandNurseName
}

struct PackageInfoDto {}

struct UserInfoDto {}
